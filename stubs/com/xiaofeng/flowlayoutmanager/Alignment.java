// Stand-in for com.xiaofeng.flowlayoutmanager.Alignment of the flowlayoutmanager library (not served
// by any registry): which side the items of a line keep to.
package com.xiaofeng.flowlayoutmanager;

public enum Alignment {
    LEFT,
    RIGHT
}
