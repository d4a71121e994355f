/*
 * Supplies a DAO from the stored ComicDataBase on demand: kind 0 runs the comic DAO lambda and any
 * other kind runs the ad DAO lambda.
 */
package com.dorvetec.mhqq.quaverix.mvvm.room;

import kotlin.jvm.functions.Function0;

public final class ComicDataBaseFunction implements Function0 {
    public final int kind;
    public final ComicDataBase database;

    public ComicDataBaseFunction(ComicDataBase database, int kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ComicDataBase.comicDaoOf$lambda$0(database);
            default:
                return ComicDataBase.adDaoOf$lambda$1(database);
        }
    }
}
