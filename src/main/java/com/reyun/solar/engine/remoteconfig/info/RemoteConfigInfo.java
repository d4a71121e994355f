/*
 * Serializable holder for one remote configuration entry. Callers set its public fields directly,
 * and toString prints every field.
 */
package com.reyun.solar.engine.remoteconfig.info;

import java.io.Serializable;

public final class RemoteConfigInfo implements Serializable {
    public int id;
    /**
     * Each new instance starts with data_status 1, while the other numeric fields start at 0 and
     * the reference fields at null.
     */
    public int data_status = 1;
    public String name;
    /*远程配置的类型*/
    public int type;
    /*远程配置的值*/
    public Object value;
    public String group_id;
    public String entity_id;
    public String subject_name;
    public String subject_value;
    //远程配置状态
    public int status;
    //默认值是value 1 ， 服务器返回的是 2
    public int source;
    public static final int FROM_DEFAULT = 1;
    public static final int FROM_SERVER = 2;


    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null name prints as name='null'. value
        // is printed through its own toString.
        return "RemoteConfigInfo{" +
                "id=" + id +
                ", data_status=" + data_status +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", value=" + value +
                ", group_id='" + group_id + '\'' +
                ", entity_id='" + entity_id + '\'' +
                ", subject_name='" + subject_name + '\'' +
                ", subject_value='" + subject_value + '\'' +
                ", status=" + status +
                ", source=" + source +
                '}';
    }
}
