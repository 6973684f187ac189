package com.cyvofen.dict.control.database2;

/**
 * 转义用的数据查询映射
 */
public interface IntPairLookup {
    /**
     * 通过key查value
     * @param key 转义源
     * @param defValue 默认值
     * @return 查询值
     */
    int getForward(int key, int defValue);

    /**
     * 通过value查key
     * @param value 转义后的内容
     * @param defValue 默认值
     * @return 查询值
     */
    int getBackward(int value, int defValue);
}
