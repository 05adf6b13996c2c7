package clean;

import com.google.flatbuffers.Table;

import java.nio.ByteBuffer;

/**
 * The table RootTable holds in its slot 10.
 */
public final class NestedTable extends Table {

    public NestedTable init(int position, ByteBuffer buffer) {
        __reset(position, buffer);
        return this;
    }
}
