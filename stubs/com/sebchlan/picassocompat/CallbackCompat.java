// Stand-in for com.sebchlan.picassocompat.CallbackCompat of the picassocompat library (not served by
// any registry): told when an image load into a view ends.
package com.sebchlan.picassocompat;

public interface CallbackCompat {

    void onSuccess();

    void onError();
}
