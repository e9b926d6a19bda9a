/*
 * Stand-in for Glide's Target (Glide is served only as an AAR): what a load goes into.
 */
package com.bumptech.glide.request.target;

public interface Target<R> {
}
