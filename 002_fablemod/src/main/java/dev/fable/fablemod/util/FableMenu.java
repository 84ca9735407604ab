/*
 * Empty class with no fields, methods or behavior of its own.
 */
package dev.fable.fablemod.util;

public class FableMenu {
}
