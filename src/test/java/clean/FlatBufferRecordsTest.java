package clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.flatbuffers.FlatBufferBuilder;
import com.google.flatbuffers.Table;

import org.junit.Test;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class FlatBufferRecordsTest {

    /** Reads any slot of the root table that a writer finished. */
    private static final class Fields extends Table {
        Fields(FlatBufferBuilder builder, int root) {
            builder.finish(root);
            ByteBuffer buffer = builder.dataBuffer().order(ByteOrder.LITTLE_ENDIAN);
            __reset(buffer.getInt(buffer.position()) + buffer.position(), buffer);
        }

        int at(int slot) {
            int o = __offset(4 + 2 * slot);
            return o == 0 ? 0 : bb_pos + o;
        }

        int i(int slot) {
            return at(slot) == 0 ? 0 : bb.getInt(at(slot));
        }

        long l(int slot) {
            return bb.getLong(at(slot));
        }

        int s(int slot) {
            return bb.getShort(at(slot));
        }

        int b(int slot) {
            return bb.get(at(slot));
        }
    }

    @Test
    public void writersPutEachParameterInItsOwnSlot() {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        Fields quad = new Fields(builder, IntQuadWriter.encodeQuad(builder, 1, 2, 3, 4));
        assertEquals(1, quad.i(0));
        assertEquals(4, quad.i(3));

        builder = new FlatBufferBuilder();
        Fields mixed = new Fields(builder, MixedShortWriter.encodeMixed(builder, (short) 5, 6, 7, (short) 8, 9));
        assertEquals(5, mixed.s(0));
        assertEquals(8, mixed.s(3));
        assertEquals(9, mixed.i(4));

        builder = new FlatBufferBuilder();
        Fields flags = new Fields(builder, BoolIntWriter.encodeMixedFlags(builder, 10, true, false, 13, 0));
        assertEquals(10, flags.i(0));
        assertEquals(1, flags.b(1));
        assertEquals(0, flags.at(2));
        assertEquals(13, flags.i(3));

        builder = new FlatBufferBuilder();
        Fields longs = new Fields(builder, LongIntWriter.encodeAll(builder, 20, 21, 22, 23, 0, 25, 26, 27, 28L, 29L, (short) 30, 31, 32, 33, 34));
        assertEquals(20, longs.i(0));
        assertEquals(29L, longs.l(9));
        assertEquals(30, longs.s(10));
        assertEquals(34, longs.i(14));

        builder = new FlatBufferBuilder();
        Fields record = new Fields(builder, RecordWriter.writeRecord(builder, 40, 0, 42L, (short) 43, 44, 0, 0, 0, 0, 0L, 0L, 0, 0, 0, 0, 0, 0, 0, 0L, 0, (short) 0, 0, 0, 0,
                true, false, false, false, false, false, 0, 0, 0, 0, 0, 0, 0, 0L, 0L, 0, 0, (short) 0, 0, 0, (short) 0, 85));
        assertEquals(40, record.i(0));
        assertEquals(42L, record.l(2));
        assertEquals(43, record.s(3));
        assertEquals(1, record.b(24));
        assertEquals(85, record.i(45));
    }

    @Test
    public void readersFindStringsVectorsAndNestedTables() {
        FlatBufferBuilder builder = new FlatBufferBuilder();
        int first = builder.createString("key");
        int second = builder.createString("value");
        builder.startTable(2);
        builder.addOffset(0, first, 0);
        builder.addOffset(1, second, 0);
        int pair = builder.endTable();
        int entries = builder.createVectorOfTables(new int[]{pair});
        int name = builder.createString("page");
        int label = builder.createString("label");
        builder.startTable(5);
        builder.addOffset(0, name, 0);
        builder.addShort(1, (short) 7, 0);
        builder.addOffset(2, entries, 0);
        builder.addOffset(3, label, 0);
        builder.addInt(4, 99, 0);
        builder.finish(builder.endTable());

        PageRecord page = PageRecord.parseRoot(builder.dataBuffer());
        assertEquals("page", page.getName());
        assertEquals(7, page.getFlags());
        assertEquals(1, page.getCount());
        assertEquals("key", page.getEntry(0).getFirst());
        assertEquals("value", page.getEntry(0).getSecond());
        assertEquals("label", page.getLabel());
        assertEquals(99, page.getCode());
        assertEquals("page", NameRecord.parseRoot(builder.dataBuffer()).getName());

        builder = new FlatBufferBuilder();
        builder.startTable(1);
        int nested = builder.endTable();
        builder.startTable(4);
        builder.addOffset(3, nested, 0);
        builder.finish(builder.endTable());
        assertTrue(RootTable.getRoot(builder.dataBuffer()).getNestedTable() != null);

        builder = new FlatBufferBuilder();
        builder.startTable(4);
        builder.finish(builder.endTable());
        assertNull(RootTable.getRoot(builder.dataBuffer()).getNestedTable());
    }
}
