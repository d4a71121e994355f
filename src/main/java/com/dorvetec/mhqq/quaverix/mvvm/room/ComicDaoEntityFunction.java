/*
 * Wraps one ComicEntity write as a function of a DbConnection. The kind chosen at construction
 * picks insert, update or delete on ComicDao_Impl, and invoke returns that call's result.
 */
package com.dorvetec.mhqq.quaverix.mvvm.room;

import kotlin.jvm.functions.Function1;

import sqlite.DbConnection;

public final class ComicDaoEntityFunction implements Function1 {
    public final int kind;
    public final ComicDao_Impl dao;
    public final ComicEntity entity;

    public ComicDaoEntityFunction(ComicDao_Impl dao, ComicEntity entity, int kind) {
        this.kind = kind;
        this.dao = dao;
        this.entity = entity;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kind 0 inserts and kind 1 updates; any other value, negatives included, deletes.
        switch (kind) {
            case 0:
                return ComicDao_Impl.insertEntity(dao, entity, (DbConnection) obj);
            case 1:
                return ComicDao_Impl.updateEntity(dao, entity, (DbConnection) obj);
            default:
                return ComicDao_Impl.deleteEntity(dao, entity, (DbConnection) obj);
        }
    }
}
