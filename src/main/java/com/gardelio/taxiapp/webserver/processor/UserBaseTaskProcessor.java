/*
 * BaseTask hands this processor each parsed answer of its task before onSuccess runs; only the
 * latest is kept, and it is null before the first.
 */
package com.gardelio.taxiapp.webserver.processor;

import com.gardelio.taxiapp.webserver.result.UserBaseEntity;

/**
 * 登录结果处理：保存刚登录的司机
 */

public class UserBaseTaskProcessor implements TaskProcessor<UserBaseEntity> {

    private static volatile UserBaseEntity loginUser;

    public static UserBaseEntity getLoginUser() {
        return loginUser;
    }

    @Override
    public void process(UserBaseEntity result) {
        loginUser = result;
    }
}
