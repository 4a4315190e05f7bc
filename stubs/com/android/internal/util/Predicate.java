// Stand-in for the hidden framework interface that Fresco 0.14.1 calls (SDK 35 no longer has it).
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
