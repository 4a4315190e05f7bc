/*
 * Declares no fields, constructors or methods, so it carries no behaviour.
 */
package com.selvivo.zhixue.adapter;

class EmptyPlaceholder {
}
