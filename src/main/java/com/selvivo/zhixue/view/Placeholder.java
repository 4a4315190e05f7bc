/*
 * An empty package-private class with no fields or methods.
 */
package com.selvivo.zhixue.view;

class Placeholder {

}
