/*
 * Every public method ends in one Sentry capture whose scope callback comes from scope, and they
 * differ only in the kind tag ("http" or "default") and in whether a throwable or plain text is
 * captured. The Context parameter is not read by any of them.
 */
package com.weldanor.utils;

import android.content.Context;

import io.sentry.Sentry;
import io.sentry.ScopeCallback;

import java.util.Collections;
import java.util.Map;

/**
 * Reports errors to Sentry with a category and a message as tags and the caller's values as
 * extras. Until Sentry is initialised, nothing is sent.
 */
public class SentryUtils {
    private SentryUtils() {}

    public static void logSentryHttpError(Context context, Throwable e, String category, String message) {
        // An empty map makes the loop in scope add no extras, so only the three tags go out.
        logSentryHttpError(context, e, category, message, Collections.emptyMap());
    }

    public static void logSentryHttpError(Context context, Throwable e, String category, String message, Map<String, String> params) {
        Sentry.captureException(e, scope("http", category, message, params));
    }

    public static void logSentryHttpError(Context context, String error, String category, String message, Map<String, String> params) {
        // With no throwable to send, the error text itself becomes the event's message.
        Sentry.captureMessage(error, scope("http", category, message, params));
    }

    public static void logSentryDefaultError(Context context, Throwable e, String category, String message, Map<String, String> params) {
        Sentry.captureException(e, scope("default", category, message, params));
    }

    private static ScopeCallback scope(String kind, String category, String message, Map<String, String> params) {
        // Sentry runs this callback on the scope used for this one capture, so the tags and extras
        // belong to that event only.
        return scope -> {
            scope.setTag("kind", kind);
            scope.setTag("category", category);
            scope.setTag("message", message);
            for (Map.Entry<String, String> param : params.entrySet())
                scope.setExtra(param.getKey(), String.valueOf(param.getValue()));
        };
    }
}
