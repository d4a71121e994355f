/*
 * Fills in default arguments for ComicDao history queries. Bit flags in defaults mark which
 * parameters the caller left out, and each marked one is replaced from UserSession or the app
 * language before the DAO is queried.
 */
package com.dorvetec.mhqq.quaverix.mvvm.room;

import com.melvitix.tools.Const;

import java.util.List;

import session.UserSession;

public abstract class ComicDaoDefaults {
    public static List getComicHistory(ComicDao comicDao, String userId, String language, int defaults, Object marker) {
        // A non-null marker signals a super call, which cannot carry defaults here, so it is
        // rejected.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getComicHistory");
        }
        // Example: defaults 3 replaces both userId and language, while defaults 2 keeps the userId
        // that was passed.
        if ((defaults & 1) != 0) {
            userId = UserSession.userId;
        }
        if ((defaults & 2) != 0) {
            language = String.valueOf(Const.INSTANCE.getAppLanguage());
        }
        return comicDao.getComicHistory(userId, language);
    }

    public static ComicEntity getComicHistoryById(ComicDao comicDao, String userId, int comicId, int defaults, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: getComicHistoryById");
        }
        // Only bit 1 is checked here, because userId is the only parameter with a default.
        if ((defaults & 1) != 0) {
            userId = UserSession.userId;
        }
        return comicDao.getComicHistoryById(userId, comicId);
    }
}
