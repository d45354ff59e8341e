/*
 * Checks that the protobuf message InitializationCompletedEventRequest keeps its two device info
 * messages through building, binary parsing, length-delimited streams, merging and clearing. The
 * device infos are filled from raw bytes, so the test relies on none of their declared fields.
 * Those bytes survive as unrecognised fields and are compared byte for byte.
 */
package quasavel.v1;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.protobuf.ByteString;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

import quasavel.v1.DynamicDeviceInfoOuterClass.DynamicDeviceInfo;
import quasavel.v1.InitializationCompletedEventRequestOuterClass.InitializationCompletedEventRequest;
import quasavel.v1.StaticDeviceInfoOuterClass.StaticDeviceInfo;

public class InitializationCompletedEventRequestTest {
    // Field 1 = 7 and field 2 = 9, as varints: fields the device infos do not name.
    private static final byte[] FIELD_1 = {0x08, 0x07};
    private static final byte[] FIELD_2 = {0x10, 0x09};

    @Test
    public void roundTrips() throws Exception {
        // Setting a message field, even to the default instance, marks it present, which
        // hasDynamicDeviceInfo checks after parsing.
        InitializationCompletedEventRequest request = InitializationCompletedEventRequest.newBuilder()
                .setStaticDeviceInfo(StaticDeviceInfo.parser().parseFrom(FIELD_1))
                .setDynamicDeviceInfo(DynamicDeviceInfo.getDefaultInstance())
                .build();
        byte[] bytes = request.toByteArray();

        InitializationCompletedEventRequest parsed = InitializationCompletedEventRequest.parseFrom(bytes);
        assertTrue(parsed.hasStaticDeviceInfo());
        assertTrue(parsed.hasDynamicDeviceInfo());
        // Parsing keeps the unrecognised field and serialization writes it back unchanged, so the
        // nested bytes equal FIELD_1.
        assertArrayEquals(FIELD_1, parsed.getStaticDeviceInfo().toByteArray());
        // Parsing from a ByteString must give a message equal to the original, field by field.
        assertEquals(request, InitializationCompletedEventRequest.parseFrom(ByteString.copyFrom(bytes)));

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each writeDelimitedTo puts a varint length before the message. The first
        // parseDelimitedFrom therefore stops at its own length and leaves the second copy intact
        // for the next read.
        request.writeDelimitedTo(out);
        request.writeDelimitedTo(out);
        ByteArrayInputStream in = new ByteArrayInputStream(out.toByteArray());
        assertEquals(request, InitializationCompletedEventRequest.parseDelimitedFrom(in));
        assertEquals(request, InitializationCompletedEventRequest.parseDelimitedFrom(in));
    }

    @Test
    public void mergesIntoSetValueAndClears() throws Exception {
        InitializationCompletedEventRequest.Builder builder = InitializationCompletedEventRequest.newBuilder()
                .mergeStaticDeviceInfo(StaticDeviceInfo.parser().parseFrom(FIELD_1))
                .mergeStaticDeviceInfo(StaticDeviceInfo.parser().parseFrom(FIELD_2))
                .mergeDynamicDeviceInfo(DynamicDeviceInfo.parser().parseFrom(FIELD_2));
        // Merging into an already set message appends the second message's unrecognised fields
        // after the first's, giving 08 07 10 09.
        assertArrayEquals(new byte[]{0x08, 0x07, 0x10, 0x09}, builder.getStaticDeviceInfo().toByteArray());
        // Merging into an unset field acts as a plain set.
        assertArrayEquals(FIELD_2, builder.getDynamicDeviceInfo().toByteArray());

        builder.clearStaticDeviceInfo().clearDynamicDeviceInfo();
        assertFalse(builder.hasStaticDeviceInfo());
        assertFalse(builder.hasDynamicDeviceInfo());
        // With both fields cleared nothing is written, so the built message serializes to zero
        // bytes.
        assertEquals(0, builder.build().getSerializedSize());
    }
}
