// Stand-in for the data codec library's map codec; nothing is encoded in the stand-in.
package com.mojang.serialization;

public final class MapCodec<A> { }
