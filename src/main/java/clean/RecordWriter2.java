/*
 * Serializes one FlatBuffers table of 29 fields into a FlatBufferBuilder and returns its offset.
 * createRecord opens the table, passes each argument to the addSlot method of the same number, and
 * closes it with endTable. Slots filled with addOffset take offsets of strings, vectors or tables
 * already built in the same builder. The three vector helpers build 4-byte offset vectors for such
 * slots, so all of these must be finished before the table is started. Every method is first
 * offered to PatchProxy and returns its result when supported.
 */
package clean;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Builds one record table with 29 slots through an FlatBufferBuilder. Slot numbers, not call order,
 * decide where a reader finds each field.
 */
public final class RecordWriter2 extends Table {
	/**
	 * Consulted by every method of the class; each call passes it along with that method's own
	 * number, 5222 through 5255.
	 */
	public static ChangeQuickRedirect changeQuickRedirect;

	// Fields are written widest type first: longs, then ints, then the short and the byte.
	public static int createRecord(FlatBufferBuilder builder, int field0, int field1, long field2, short field3, int field4, int field5, int field6, int field7, int field8, long field9, long field10, int field11, int field12, int field13, int field14, byte field15, int field16, int field17, long field18, long field19, int field20, int field21, int field22, int field23, int field24, int field25, int field26, int field27, int field28) {
		// The boxed arguments and the Class array follow the parameter order one for one, so a
		// signature change has to be made in the parameter list and in both arrays.
		PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{builder, new Integer(field0), new Integer(field1), new Long(field2), new Short(field3), new Integer(field4), new Integer(field5), new Integer(field6), new Integer(field7), new Integer(field8), new Long(field9), new Long(field10), new Integer(field11), new Integer(field12), new Integer(field13), new Integer(field14), new Byte(field15), new Integer(field16), new Integer(field17), new Long(field18), new Long(field19), new Integer(field20), new Integer(field21), new Integer(field22), new Integer(field23), new Integer(field24), new Integer(field25), new Integer(field26), new Integer(field27), new Integer(field28)}, null, changeQuickRedirect, true, 5222, new Class[]{FlatBufferBuilder.class, int.class, int.class, long.class, short.class, int.class, int.class, int.class, int.class, int.class, long.class, long.class, int.class, int.class, int.class, int.class, byte.class, int.class, int.class, long.class, long.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class, int.class}, int.class);
		// When the proxy answers, nothing is written to the builder and its int is returned as the
		// table offset.
		if (patchProxyResult.isSupported) {return (Integer) patchProxyResult.result;}

		// Opens a table with room for slots 0 to 28; no string, vector or other table may be
		// started before endTable, since the builder rejects nested objects.
		builder.startTable(29);
		// Grouping by size keeps the alignment padding that the builder inserts small. Write order
		// never changes where a reader finds a field, because the vtable records each slot's
		// position.
		addSlot19(builder, field19);

		addSlot18(builder, field18);

		addSlot10(builder, field10);

		addSlot9(builder, field9);
		addSlot2(builder, field2);

		// The 4-byte group mixes two kinds: addOffset slots store a relative offset to an object
		// built earlier, while slots 7, 13, 14 and 22 store the int as is.
		addSlot28(builder, field28);
		addSlot27(builder, field27);
		addSlot26(builder, field26);
		addSlot25(builder, field25);
		addSlot24(builder, field24);
		addSlot23(builder, field23);
		addSlot22(builder, field22);
		addSlot21(builder, field21);
		addSlot20(builder, field20);
		// Slots 19 and 18 were already written as longs, and slot 15 comes last as a byte, so the
		// run skips them.
		addSlot17(builder, field17);
		addSlot16(builder, field16);
		addSlot14(builder, field14);
		addSlot13(builder, field13);
		addSlot12(builder, field12);
		addSlot11(builder, field11);

		// Slots 10, 9, 3 and 2 are missing from this run for the same reason.
		addSlot8(builder, field8);
		addSlot7(builder, field7);
		addSlot6(builder, field6);
		addSlot5(builder, field5);
		addSlot4(builder, field4);
		addSlot1(builder, field1);
		addSlot0(builder, field0);

		// The short and the byte go last. Each is written only when nonzero, so a 0 leaves the
		// slot out of the vtable and a reader gets its default of 0.
		addSlot3(builder, field3);
		addSlot15(builder, field15);
		// endTable writes the vtable and returns the table's offset, for use by a parent table or
		// by the builder's finish.
		return endTable(builder);
	}


	/**
	 * Slot 0 takes an offset returned earlier by this builder; 0 equals the default, so passing 0
	 * omits the field instead of storing it.
	 */
	public static void addSlot0(FlatBufferBuilder builder, int value) {PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{builder, value}, null, changeQuickRedirect, true, 5223, new Class[]{FlatBufferBuilder.class, int.class}, void.class);if (patchProxyResult.isSupported) {return;}
	builder.addOffset(0, value, 0); }

	public static void addSlot1(FlatBufferBuilder builder, int value) {PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{builder,value},null,changeQuickRedirect,true,5224,new Class[]{FlatBufferBuilder.class,int.class},void.class);if(patchProxyResult.isSupported){return;}builder.addOffset(1,value,0);}
	/**
	 * Slot 2 stores the long as 8 bytes aligned to 8; 0L is not written.
	 */
	public static void addSlot2(FlatBufferBuilder builder, long value) {PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{builder,new Long(value)},null,changeQuickRedirect,true,5225,new Class[]{FlatBufferBuilder.class,long.class},void.class);if(patchProxyResult.isSupported){return;}
	builder.addLong(2, value, 0L); }

	/**
	 * Slot 3 takes 2 bytes; a zero value is dropped like the other defaults.
	 */
	public static void addSlot3(FlatBufferBuilder builder, short value) {PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{builder, new Short(value)}, null, changeQuickRedirect, true, 5226, new Class[]{FlatBufferBuilder.class, short.class}, void.class);if (patchProxyResult.isSupported) {return;}
	builder.addShort(3, value, 0); }

	/**
	 * Slots 4 to 6 and 8 are offset fields like slot 0.
	 */
	public static void addSlot4(FlatBufferBuilder builder, int value) {PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{builder,value},null,changeQuickRedirect,true,5227,new Class[]{FlatBufferBuilder.class,int.class},void.class);if(patchProxyResult.isSupported){return;}
	builder.addOffset(4, value, 0); }

	public static void addSlot5(FlatBufferBuilder builder, int value) {PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{builder,value},null,changeQuickRedirect,true,5228,new Class[]{FlatBufferBuilder.class,int.class},void.class);if(patchProxyResult.isSupported){return;}
	builder.addOffset(5, value, 0); }

	public static void addSlot6(FlatBufferBuilder builder, int value) {PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{builder,value},null,changeQuickRedirect,true,5229,new Class[]{FlatBufferBuilder.class,int.class},void.class);if(patchProxyResult.isSupported){return;}
	builder.addOffset(6, value, 0); }

	/**
	 * Unlike its neighbours, slot 7 stores a plain int rather than an offset, so its value is not
	 * adjusted relative to the write position.
	 */
	public static void addSlot7(FlatBufferBuilder builder, int value) {PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{builder,value},null,changeQuickRedirect,true,5230,new Class[]{FlatBufferBuilder.class,int.class},void.class);if(patchProxyResult.isSupported){return;}
	builder.addInt(7, value, 0); }

	public static void addSlot8(FlatBufferBuilder builder, int value) {PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{builder,value},null,changeQuickRedirect,true,5231,new Class[]{FlatBufferBuilder.class,int.class},void.class);if(patchProxyResult.isSupported){return;}
	builder.addOffset(8, value, 0); }

	/**
	 * Slots 9 and 10 are 8-byte longs, written in createRecord's first group.
	 */
	public static void addSlot9(FlatBufferBuilder builder, long value) {PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{builder,new Long(value)},null,changeQuickRedirect,true,5232,new Class[]{FlatBufferBuilder.class,long.class},void.class);if(patchProxyResult.isSupported){return;}
	builder.addLong(9, value, 0L); }

	public static void addSlot10(FlatBufferBuilder builder, long value) {PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{builder, new Long(value)}, null, changeQuickRedirect, true, 5233, new Class[]{FlatBufferBuilder.class, long.class}, void.class);if (patchProxyResult.isSupported) {return;}
	builder.addLong(10, value, 0L); }

	public static void addSlot11(FlatBufferBuilder builder, int value) {PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{builder,value},null,changeQuickRedirect,true,5234,new Class[]{FlatBufferBuilder.class,int.class},void.class);if(patchProxyResult.isSupported){return;}
	builder.addOffset(11, value, 0); }

	/**
	 * Builds a vector of 4-byte offsets with element size 4 and alignment 4. The builder fills
	 * from the back, so the loop adds the last element first: for {a, b, c} it adds c, b, a, and a
	 * reader's index 0 yields a. addOffset makes each value relative, so each must already be
	 * built in this builder. An empty array yields a zero-length vector. The result goes into an
	 * addOffset slot and must be built before createRecord starts the table.
	 */
	public static int createIntVector(FlatBufferBuilder builder, int[] values) {PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{builder,values},null,changeQuickRedirect,true,5235,new Class[]{FlatBufferBuilder.class,int[].class},int.class);if(patchProxyResult.isSupported){return (Integer)patchProxyResult.result;}
	builder.startVector(4, values.length, 4);

		for (int index = values.length - 1; index >= 0; index--) builder.addOffset(values[index]);
		return builder.endVector();
	}


	public static void addSlot12(FlatBufferBuilder builder, int value) {PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{builder,value},null,changeQuickRedirect,true,5236,new Class[]{FlatBufferBuilder.class,int.class},void.class);if(patchProxyResult.isSupported){return;}
	builder.addOffset(12, value, 0); }


	public static void addSlot13(FlatBufferBuilder builder, int value) {PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{builder,value},null,changeQuickRedirect,true,5237,new Class[]{FlatBufferBuilder.class,int.class},void.class);if(patchProxyResult.isSupported){return;}
	// Slots 13 and 14 store plain ints, not offsets.
	builder.addInt(13, value, 0); }

	public static void addSlot14(FlatBufferBuilder builder, int value) {PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{builder,value},null,changeQuickRedirect,true,5238,new Class[]{FlatBufferBuilder.class,int.class},void.class);if(patchProxyResult.isSupported){return;}
	builder.addInt(14, value, 0); }

	/**
	 * Slot 15 is the only 1-byte field, and createRecord writes it last.
	 */
	public static void addSlot15(FlatBufferBuilder builder, byte value) {PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{builder,new Byte(value)},null,changeQuickRedirect,true,5239,new Class[]{FlatBufferBuilder.class,byte.class},void.class);if(patchProxyResult.isSupported){return;}
	builder.addByte(15, value, 0); }

	public static void addSlot16(FlatBufferBuilder builder, int value) {PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{builder,value},null,changeQuickRedirect,true,5240,new Class[]{FlatBufferBuilder.class,int.class},void.class);if(patchProxyResult.isSupported){return;}
	builder.addOffset(16, value, 0); }

	/**
	 * Built the same way as createIntVector, reversed loop included, and returns a separate vector
	 * offset.
	 */
	public static int createSecondIntVector(FlatBufferBuilder builder, int[] values) {PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{builder,values},null,changeQuickRedirect,true,5241,new Class[]{FlatBufferBuilder.class,int[].class},int.class);if(patchProxyResult.isSupported){return (Integer)patchProxyResult.result;}
	builder.startVector(4, values.length, 4);

		for (int index = values.length - 1; index >= 0; index--) builder.addOffset(values[index]);
		return builder.endVector();
	}


	public static void addSlot17(FlatBufferBuilder builder, int value) {PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{builder,value},null,changeQuickRedirect,true,5242,new Class[]{FlatBufferBuilder.class,int.class},void.class);if(patchProxyResult.isSupported){return;}
	builder.addOffset(17, value, 0); }

	public static void addSlot18(FlatBufferBuilder builder, long value) {PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{builder,new Long(value)},null,changeQuickRedirect,true,5243,new Class[]{FlatBufferBuilder.class,long.class},void.class);if(patchProxyResult.isSupported){return;}
	// Slots 18 and 19 are longs; createRecord writes slot 19 first of all.
	builder.addLong(18, value, 0L); }

	public static void addSlot19(FlatBufferBuilder builder, long value) {PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{builder,new Long(value)},null,changeQuickRedirect,true,5244,new Class[]{FlatBufferBuilder.class,long.class},void.class);if(patchProxyResult.isSupported){return;}
	builder.addLong(19, value, 0L); }

	/**
	 * Slots 20, 21 and 23 to 28 take offsets; slot 22 stores a plain int.
	 */
	public static void addSlot20(FlatBufferBuilder builder, int value) {PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{builder, value}, null, changeQuickRedirect, true, 5245, new Class[]{FlatBufferBuilder.class, int.class}, void.class);if (patchProxyResult.isSupported) {return;}builder.addOffset(20, value, 0); }

	public static void addSlot21(FlatBufferBuilder builder, int value) {PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{builder, value}, null, changeQuickRedirect, true, 5246, new Class[]{FlatBufferBuilder.class, int.class}, void.class);if (patchProxyResult.isSupported) {return;}builder.addOffset(21, value, 0); }

	public static void addSlot22(FlatBufferBuilder builder, int value) {PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{builder,value},null,changeQuickRedirect,true,5247,new Class[]{FlatBufferBuilder.class,int.class},void.class);if(patchProxyResult.isSupported){return;}builder.addInt(22, value, 0); }


	public static void addSlot23(FlatBufferBuilder builder, int value) {PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{builder,value},null,changeQuickRedirect,true,5248,new Class[]{FlatBufferBuilder.class,int.class},void.class);if(patchProxyResult.isSupported){return;}builder.addOffset(23, value, 0); }

	public static void addSlot24(FlatBufferBuilder builder, int value) {PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{builder,value},null,changeQuickRedirect,true,5249,new Class[]{FlatBufferBuilder.class,int.class},void.class);if(patchProxyResult.isSupported){return;}builder.addOffset(24, value, 0); }


	public static void addSlot25(FlatBufferBuilder builder, int value) {PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{builder,value},null,changeQuickRedirect,true,5250,new Class[]{FlatBufferBuilder.class,int.class},void.class);if(patchProxyResult.isSupported){return;}builder.addOffset(25, value, 0); }

	public static void addSlot26(FlatBufferBuilder builder, int value) {PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{builder,value},null,changeQuickRedirect,true,5251,new Class[]{FlatBufferBuilder.class,int.class},void.class);if(patchProxyResult.isSupported){return;}builder.addOffset(26, value, 0); }


	/**
	 * Same construction as the other two vector helpers; its vector must be finished before
	 * startTable is called.
	 */
	public static int createThirdIntVector(FlatBufferBuilder builder, int[] values) {PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{builder,values},null,changeQuickRedirect,true,5252,new Class[]{FlatBufferBuilder.class,int[].class},int.class);if(patchProxyResult.isSupported){return (Integer)patchProxyResult.result;}
	builder.startVector(4, values.length, 4);

		for (int index = values.length - 1; index >= 0; index--) builder.addOffset(values[index]);
		return builder.endVector();
	}


	public static void addSlot27(FlatBufferBuilder builder, int value) {PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{builder,value},null,changeQuickRedirect,true,5253,new Class[]{FlatBufferBuilder.class,int.class},void.class);if(patchProxyResult.isSupported){return;}builder.addOffset(27, value, 0); }

	public static void addSlot28(FlatBufferBuilder builder, int value) {PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{builder,value},null,changeQuickRedirect,true,5254,new Class[]{FlatBufferBuilder.class,int.class},void.class);if(patchProxyResult.isSupported){return;}builder.addOffset(28, value, 0); }


	/**
	 * builder.endTable() throws unless a table was opened with startTable; createRecord calls it
	 * after every slot has been added.
	 */
	public static int endTable(FlatBufferBuilder builder){PatchProxyResult patchProxyResult=PatchProxy.proxy(new Object[]{builder},null,changeQuickRedirect,true,5255,new Class[]{FlatBufferBuilder.class},int.class);if(patchProxyResult.isSupported){return (Integer)patchProxyResult.result;}return builder.endTable();}


}
