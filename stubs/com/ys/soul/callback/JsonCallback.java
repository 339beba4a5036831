package com.ys.soul.callback;

import com.google.gson.reflect.TypeToken;
import com.ys.soul.model.Response;

import java.lang.reflect.Type;

/**
 * Part of the Soul replacement: receives a parsed JSON answer on the main looper.
 */
public abstract class JsonCallback<T> {
    private final Type type;

    public JsonCallback(TypeToken<T> typeToken) {
        type = typeToken.getType();
    }

    public Type getType() {
        return type;
    }

    public abstract void onSuccess(Response<T> response);

    public void onError(Response<T> response) {
    }
}
