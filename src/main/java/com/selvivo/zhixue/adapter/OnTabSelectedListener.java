package com.selvivo.zhixue.adapter;

import android.widget.RadioGroup;

/**
 * Called after the chosen tab's fragment is shown. It receives the radio id and the child index.
 */
public interface OnTabSelectedListener {

    /**
     * 标签切换接口
     *
     * @param group        RadioGroup对象
     * @param checkedId    选中项ID
     * @param checkedIndex 选中项position
     */
    void onTabSelected(RadioGroup group, int checkedId, int checkedIndex);
}
