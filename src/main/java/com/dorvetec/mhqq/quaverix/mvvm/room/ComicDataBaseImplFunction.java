/*
 * Supplies a DAO from the stored ComicDataBase_Impl on demand: kind 0 runs the comic DAO delegate
 * lambda and any other kind runs the ad DAO delegate lambda.
 */
package com.dorvetec.mhqq.quaverix.mvvm.room;

import kotlin.jvm.functions.Function0;

public final class ComicDataBaseImplFunction implements Function0 {
    public final int kind;
    public final ComicDataBase_Impl database;

    public ComicDataBaseImplFunction(ComicDataBase_Impl database, int kind) {
        this.kind = kind;
        this.database = database;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return ComicDataBase_Impl.comicDao_delegate$lambda$1(database);
            default:
                return ComicDataBase_Impl.adDao_delegate$lambda$3(database);
        }
    }
}
