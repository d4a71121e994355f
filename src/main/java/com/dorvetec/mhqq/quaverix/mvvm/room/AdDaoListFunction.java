/*
 * Binds an AdDao_Impl and a list of entities so that a later call with a DbConnection runs the
 * batch insert or delete and returns its result.
 */
package com.dorvetec.mhqq.quaverix.mvvm.room;

import java.util.List;

import kotlin.jvm.functions.Function1;

import sqlite.DbConnection;

public final class AdDaoListFunction implements Function1 {
    public final int kind;
    public final AdDao_Impl dao;
    public final List list;

    public AdDaoListFunction(AdDao_Impl dao, List list, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.list = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // Only kind 0 inserts; every other value deletes the list.
        switch (kind) {
            case 0:
                return AdDao_Impl.insertList(dao, list, (DbConnection) obj);
            default:
                return AdDao_Impl.deleteList(dao, list, (DbConnection) obj);
        }
    }
}
