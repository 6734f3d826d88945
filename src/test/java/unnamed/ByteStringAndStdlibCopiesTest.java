/*
 * Plain JUnit checks of in-process data types. They cover a byte-array-backed byte string with its
 * UTF-8 validity checks, primitive iterators, an entry-set view over a map, a descending file-name
 * order and a mean rule for non-finite values. The UTF-8 tests build their inputs with the utf8
 * helper at the end. The partial checks pass the state returned by one call into the next. No
 * Android runtime is used, so no runner is declared.
 */
package unnamed;

import static org.junit.Assert.*;

import com.zp.z_file.content.ZFileBean;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.AbstractMap.SimpleEntry;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;

import org.junit.Test;

/** The protobuf byte string, the kotlin-stdlib pieces, the file order and Guava's mean rule. */
public class ByteStringAndStdlibCopiesTest {

    @Test
    public void literalByteStringComparesCopiesAndWritesItsBytes() throws Exception {
        // The text mixes one-, two-, three- and four-byte UTF-8 sequences.
        byte[] bytes = "héllo €𝄞".getBytes(StandardCharsets.UTF_8);
        LiteralByteString string = new LiteralByteString(bytes);
        // A clone of the array, so equality and hash must come from the contents, not the array
        // reference.
        LiteralByteString same = new LiteralByteString(bytes.clone());
        assertEquals(same, string);
        assertEquals(same.hashCode(), string.hashCode());
        assertNotEquals(new LiteralByteString("hello".getBytes(StandardCharsets.UTF_8)), string);
        // An empty string hashes to 1, not 0.
        assertEquals(1, new LiteralByteString(new byte[0]).hashCode());
        assertEquals("héllo €𝄞", string.toString("UTF-8"));
        assertTrue(string.isValidUtf8());

        byte[] copy = new byte[4];
        // Copies 3 bytes from source offset 1 to target offset 1, leaving target byte 0 untouched.
        string.copyToInternal(copy, 1, 1, 3);
        assertArrayEquals(new byte[] {0, bytes[1], bytes[2], bytes[3]}, copy);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Writes 1 byte from offset 0, which is the h.
        string.writeToInternal(out, 0, 1);
        assertArrayEquals(new byte[] {'h'}, out.toByteArray());

        Iterator<?> iterator = new LiteralByteString(new byte[] {7}).iterator();
        // The iterator yields boxed bytes.
        assertEquals((byte) 7, iterator.next());
        assertThrows(NoSuchElementException.class, iterator::next);
        // A range of 2 bytes is longer than the other string's single byte, so the arguments are
        // refused.
        assertThrows(IllegalArgumentException.class, () -> string.rangeEquals(new LiteralByteString(new byte[1]), 0, 2));
    }

    @Test
    public void utf8CheckRefusesMalformedBytes() {
        assertFalse(utf8(0xC0, 0x80).isValidUtf8());          // overlong
        assertFalse(utf8(0xED, 0xA0, 0x80).isValidUtf8());    // surrogate
        assertFalse(utf8(0xE0, 0x80, 0x80).isValidUtf8());    // overlong three-byte form
        assertFalse(utf8(0xF4, 0x90, 0x80, 0x80).isValidUtf8()); // beyond U+10FFFF
        assertFalse(utf8(0x80).isValidUtf8());                // lone continuation byte
        assertFalse(utf8(0xE2, 0x82).isValidUtf8());          // cut short
        // A well-formed four-byte sequence passes.
        assertTrue(utf8(0xF0, 0x9D, 0x84, 0x9E).isValidUtf8());
    }

    @Test
    public void utf8CheckCarriesAnUnfinishedCharacterToTheNextPiece() {
        // A, then the first two bytes of a four-byte sequence: the state is neither 0 (all
        // complete) nor -1 (malformed) but records the unfinished character.
        int state = utf8(0x41, 0xF0, 0x9D).partialIsValidUtf8(0, 0, 3);
        assertTrue(state != 0 && state != -1);
        // The remaining two continuation bytes finish it, and the trailing A leaves the state at
        // 0.
        assertEquals(0, utf8(0x84, 0x9E, 0x41).partialIsValidUtf8(state, 0, 3));
        // An ASCII byte where a continuation byte is owed makes the input malformed.
        assertEquals(-1, utf8(0x41).partialIsValidUtf8(state, 0, 1));
        // An empty range returns the given state unchanged.
        assertEquals(state, utf8().partialIsValidUtf8(state, 0, 0));

        // The same carrying works for a three-byte lead, finished by two continuation bytes in the
        // next piece.
        int threeByteState = utf8(0xE2).partialIsValidUtf8(0, 0, 1);
        assertEquals(0, utf8(0x82, 0xAC).partialIsValidUtf8(threeByteState, 0, 2));
        // 0xC1 followed by a continuation byte is still refused, since that pair would be an
        // overlong two-byte form.
        assertEquals(-1, utf8(0xBF).partialIsValidUtf8(utf8(0xC1).partialIsValidUtf8(0, 0, 1), 0, 1));
    }

    @Test
    public void primitiveIteratorsYieldTheirItemsInOrder() {
        // nextByte returns the unboxed values in order and throws once past the end.
        ByteArrayIterator bytes = new ByteArrayIterator(new byte[] {1, 2});
        assertEquals(1, bytes.nextByte());
        assertEquals(2, bytes.nextByte());
        assertFalse(bytes.hasNext());
        assertThrows(NoSuchElementException.class, bytes::nextByte);

        // Start 10, end 1, step -3 gives 10, 7, 4, 1; the end is included when a step lands on it.
        IntProgressionIterator ints = new IntProgressionIterator(10, 1, -3);
        List<Integer> items = new ArrayList<>();
        while (ints.hasNext()) {
            items.add(ints.nextInt());
        }
        assertEquals(Arrays.asList(10, 7, 4, 1), items);
        assertThrows(NoSuchElementException.class, ints::nextInt);
        // A positive step with the start above the end yields nothing.
        assertFalse(new IntProgressionIterator(1, 0, 1).hasNext());

        // next() boxes whatever nextFloat() returns.
        FloatIterator floats = new FloatIterator() {
            float next = 0.5f;
            public boolean hasNext() { return true; }
            public float nextFloat() { return next++; }
        };
        assertEquals(Arrays.asList(0.5f, 1.5f), Arrays.asList(floats.next(), floats.next()));
    }

    @Test
    public void entrySetActsOnTheBackingMap() {
        BackingMap<String, Integer> map = new BackingMap<>();
        map.put("a", 1);
        map.put("b", 2);
        map.put("c", 3);
        map.put("d", 4);
        // The set holds no entries of its own; each call reads or changes the map.
        BackingEntrySet<String, Integer> entries = new BackingEntrySet<>(map);
        assertEquals(4, entries.size());
        assertTrue(entries.contains(new SimpleEntry<>("a", 1)));
        // contains needs both the key and the value to match.
        assertFalse(entries.contains(new SimpleEntry<>("a", 2)));
        assertTrue(entries.containsAll(Arrays.asList(new SimpleEntry<>("a", 1), new SimpleEntry<>("d", 4))));
        // remove with a wrong value leaves the entry in place.
        assertFalse(entries.remove(new SimpleEntry<>("b", 9)));
        assertTrue(entries.remove(new SimpleEntry<>("b", 2)));
        // findKey gives -1 for a key no longer in the map.
        assertEquals(-1, map.findKey("b"));
        assertTrue(entries.removeAll(Collections.singletonList(new SimpleEntry<>("c", 3))));
        // retainAll drops everything but d=4.
        assertTrue(entries.retainAll(Collections.singletonList(new SimpleEntry<>("d", 4))));
        // Copied into a separate list, so the check iterates that list rather than the view.
        Iterator<Map.Entry<String, Integer>> iterator = new ArrayList<Map.Entry<String, Integer>>(entries).iterator();
        assertEquals(new SimpleEntry<>("d", 4), iterator.next());
        assertFalse(iterator.hasNext());
        // The view cannot add entries.
        assertThrows(UnsupportedOperationException.class, () -> entries.add(new SimpleEntry<>("e", 5)));

        Iterator<? extends Map.Entry<String, Integer>> it = entries.iterator();
        it.next();
        // Removing through the iterator deletes d from the map, leaving it empty.
        it.remove();
        assertTrue(map.isEmpty());

        map.put("x", 1);
        // After build the map is read-only: removal through the view is refused, but reading still
        // works.
        map.build();
        assertThrows(UnsupportedOperationException.class, () -> entries.remove(new SimpleEntry<>("x", 1)));
        assertThrows(UnsupportedOperationException.class, entries::clear);
        assertEquals(1, entries.size());
    }

    @Test
    public void filesAreOrderedByNameFromZToA() {
        List<ZFileBean> files = new ArrayList<>();
        for (String name : new String[] {"b.txt", "A.txt", "c.txt"}) {
            files.add(new ZFileBean(name));
        }
        // The comparator orders names descending: c before b before A.
        files.sort(new FileNameComparator<>());
        assertEquals("c.txt", files.get(0).getFileName());
        assertEquals("b.txt", files.get(1).getFileName());
        assertEquals("A.txt", files.get(2).getFileName());
    }

    @Test
    public void meanOfNonFiniteValuesFollowsGuavasRule() {
        double inf = Double.POSITIVE_INFINITY;
        // A finite mean combined with an infinite value gives that infinity.
        assertEquals(inf, NaNAwareMath.calculateNewMeanNonFinite(1.0, inf), 0);
        assertEquals(-inf, NaNAwareMath.calculateNewMeanNonFinite(-inf, 2.0), 0);
        assertEquals(inf, NaNAwareMath.calculateNewMeanNonFinite(inf, inf), 0);
        // Opposite infinities have no mean, so the result is NaN; a NaN input also gives NaN.
        assertTrue(Double.isNaN(NaNAwareMath.calculateNewMeanNonFinite(inf, -inf)));
        assertTrue(Double.isNaN(NaNAwareMath.calculateNewMeanNonFinite(1.0, Double.NaN)));
    }

    /**
     * Takes ints so bytes above 0x7F can be written without casts; the cast keeps the low 8 bits.
     */
    private static LiteralByteString utf8(int... values) {
        byte[] bytes = new byte[values.length];
        for (int i = 0; i < values.length; i++) {
            bytes[i] = (byte) values[i];
        }
        return new LiteralByteString(bytes);
    }
}
