/*
 * An empty abstract base type with no fields or methods.
 */
package com.milavio.ui.views;

public abstract class BaseUiView {

}
