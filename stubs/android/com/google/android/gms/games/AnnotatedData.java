// Stand-in for Play Games Services v2's AnnotatedData: the Play Games service is not here; data come from the
// stand-in's memory.
package com.google.android.gms.games;

import androidx.annotation.Nullable;

public final class AnnotatedData<T> {
    private final T data;

    AnnotatedData(@Nullable T data) {
        this.data = data;
    }

    @Nullable
    public T get() {
        return data;
    }
}
