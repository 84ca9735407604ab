// Stand-in for DataFixerUpper's com.mojang.datafixers.types.Type: only named as the type of a build(...) argument. Not the real implementation.
package com.mojang.datafixers.types;

public abstract class Type<A> {
}
