/*
 * Constant keys for the connection type and the registration profile fields; 0 and 1 are the two
 * connection-type values, auto and manual, as their comments say.
 */
package com.calratro.getfitone.config;

public interface IntentPut {
    int TYPE_AUTO_CONNECT = 0; //自动连接
    int TYPE_HANDLE_CONNECT = 1; //手动连接
    //intent的连接类型
    String BLE_CONNECT_TYPE = "connect_type";
    /*
    性别，跟注册界面的性别+出身日期+身高+体重+肤色
 */
    String PERSON_SEX = "registerinfo_person_sex";
    String PERSON_B0RN = "registerinfo_person_born";  //出生日期
    String PERSON_HEIGHT = "registerinfo_person_height";
    String PERSON_WEIGHT = "registerinfo_person_weight";
    String PERSON_SKINCOLOR = "registerinfo_person_skincolor";
}
