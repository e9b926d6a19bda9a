package com.norvarel.bridge.base;

/**
 * The host's side of the H5 bridge.
 */
public interface IH5Bridge {
}
