/*
 * Declares one method through which implementers report an int function type.
 */
package com.telrozo.hanwei.inter;

public interface HomeFunction {
    int getFunctionType();
}
