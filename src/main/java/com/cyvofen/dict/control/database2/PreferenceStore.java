package com.cyvofen.dict.control.database2;

/**
 * 持久化存储
 */
public interface PreferenceStore {

    /**
     * 获取当前持久化的值
     * @return 当前持久化的值
     */
    String getValue();

    /**
     * 持久化数据
     * @param data 持久化数据
     * @param dbName 数据库名称
     */
    void putValue(String data, String dbName);

    /**
     * 检查是否包含数据
     * @param data 检查数据
     * @return true if 包含
     */
    boolean contains(String data);

    /**
     * 删除数据
     * @param data 待删除数据
     */
    void remove(String data);
}
