/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.selvivo.zhixue.adapter;

class Placeholder {
}
