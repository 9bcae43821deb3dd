package com.aldetec.hanwei.common.base;

/**
 * Marks a class whose names must survive obfuscation (beans read and written by JSON reflection).
 */
public interface INoProguard {
}
