package com.weldanor.utils.db.embeded;

/**
 * Holds the callback through which background work hands its result back.
 */
public interface UpdateService {

    interface Callback<T> {
        void callback(T data);
    }
}
