/*
 * Stand-in for FirebaseApp (com.google.firebase:firebase-common, which only Google's repository
 * serves): initializeApp makes the default app, with no Google services config behind it.
 */
package com.google.firebase;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.List;

public class FirebaseApp {
    private static final List<FirebaseApp> apps = new ArrayList<>();

    private FirebaseApp() {
    }

    @NonNull
    public static synchronized List<FirebaseApp> getApps(@NonNull Context context) {
        return new ArrayList<>(apps);
    }

    @Nullable
    public static synchronized FirebaseApp initializeApp(@NonNull Context context) {
        if (apps.isEmpty()) apps.add(new FirebaseApp());
        return apps.get(0);
    }
}
