package com.weldanor.utils.user_interface.enums;

/**
 * FIRST replaces the content and clears the back stack; SECOND goes on top of it, and Back returns.
 */
public enum NavigationLevel {
    FIRST,
    SECOND
}
