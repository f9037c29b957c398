package com.fenvatro.quavifen.model.mine;

/**
 * 滚轮控件的数据适配器。
 */
public interface WheelAdapter {

    /**
     * @return item的个数
     */
    int getItemsCount();

    /**
     * 返回index为index的单个item的字符
     *
     * @param index item index
     * @return item
     */
    String getItem(int index);

    /**
     * @return item的最大长度
     */
    int getMaximumLength();
}
