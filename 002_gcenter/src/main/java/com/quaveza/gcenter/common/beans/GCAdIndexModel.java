package com.quaveza.gcenter.common.beans;

import java.util.List;

/** One experiment entry of the ad config: an index and its slot per A/B value. */
public class GCAdIndexModel {
    public String index;
    public List<SlotModel> abValue2slotId;

    public static class SlotModel {
        public String slotId;
    }
}
