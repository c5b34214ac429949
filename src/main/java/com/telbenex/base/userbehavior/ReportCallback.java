package com.telbenex.base.userbehavior;

/**
 * 统计结果回调接口
 *
 */
public interface ReportCallback {

    /**
     * 统计回调，直接返回结果
     *
     * @param bSucceed 是否成功
     * @param userId   用户id
     * @param params   String[]，参数列表
     */
    public void onReport(boolean bSucceed, String userId, String[] params);
}
