/*
 * Parses SubRip subtitle bytes into cues and their times. Input is read block by block: an integer
 * index line, a timing line, then text lines up to a blank line. Each block's text has its brace
 * style tags removed and kept, its lines joined with HTML breaks and converted to styled text, and
 * the first alignment tag found sets the cue's anchors. Every parsed block adds its cue and then
 * an empty cue, plus its start and end times, so both lists stay twice the number of blocks.
 */
package unnamed;

import static com.google.android.exoplayer2.text.Cue.ANCHOR_TYPE_END;
import static com.google.android.exoplayer2.text.Cue.ANCHOR_TYPE_MIDDLE;
import static com.google.android.exoplayer2.text.Cue.ANCHOR_TYPE_START;
import static com.google.android.exoplayer2.text.Cue.DIMEN_UNSET;
import static com.google.android.exoplayer2.text.Cue.LINE_TYPE_FRACTION;
import static com.google.android.exoplayer2.text.Cue.TYPE_UNSET;

import android.graphics.Color;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Objects;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class SubripDecoder extends BaseSubtitleDecoder {
   /**
    * Matches the shortest run from an opening brace and backslash to the next closing brace, so
    * two tags on one line match separately.
    */
   public static final Pattern STYLE_TAG_PATTERN = Pattern.compile("\\{\\\\.*?\\}");
   /**
    * Groups 1 to 5 cover the start time and 6 to 10 the end, each as whole time, optional hours,
    * minutes, seconds and optional milliseconds.
    */
   public static final Pattern TIMECODE_PATTERN = Pattern.compile("\\s*((?:(\\d+):)?(\\d+):(\\d+)(?:,(\\d+))?)\\s*-->\\s*((?:(\\d+):)?(\\d+):(\\d+)(?:,(\\d+))?)\\s*");
   /**
    * Both buffers are cleared at the start of every block and reused across blocks and calls.
    */
   public final ArrayList<String> styleTags;
   public final StringBuilder textBuilder = new StringBuilder();

   public SubripDecoder() {
      super("SubripDecoder");
      this.styleTags = new ArrayList();
   }

   /**
    * Maps a cue anchor to a fraction of the viewport: start 0.08, middle 0.5, end 0.92; any other
    * value throws IllegalArgumentException.
    */
   public static float getFractionalPosition(int anchorType) {
      if (anchorType != ANCHOR_TYPE_START) {
         if (anchorType != ANCHOR_TYPE_MIDDLE) {
            if (anchorType == ANCHOR_TYPE_END) {
               return 0.92F;
            } else {
               throw new IllegalArgumentException();
            }
         } else {
            return 0.5F;
         }
      } else {
         return 0.08F;
      }
   }

   /**
    * Adds hours, minutes, seconds and milliseconds from the four groups after groupOffset,
    * treating a missing hour or millisecond group as 0, then turns milliseconds into microseconds.
    * For 01:02:03,456 it sums 3723456 ms and returns 3723456000. Milliseconds are taken as the
    * written digits, so ,5 adds 5 ms.
    */
   public static long parseTimecode(Matcher matcher, int groupOffset) {
      long totalMs;
      label22: {
         long timeMs;
         if (matcher.group(groupOffset + 1) != null) {
            timeMs = Long.parseLong(matcher.group(groupOffset + 1)) * 60L * 60L * 1000L + 0L;
         } else {
            timeMs = 0L;
         }

         String group = matcher.group(groupOffset + 2);
         Objects.requireNonNull(group);
         timeMs += Long.parseLong(group) * 60L * 1000L;
         group = matcher.group(groupOffset + 3);
         Objects.requireNonNull(group);
         timeMs += Long.parseLong(group) * 1000L;
         group = matcher.group(groupOffset + 4);
         if (group != null) {
            totalMs = timeMs + Long.parseLong(group);
            break label22;
         }

         totalMs = timeMs;
      }

      return totalMs * 1000L;
   }

   @Override
   public DecodedSubtitle decode(byte[] data, int length, boolean reset) {
      ArrayList<Cue> cues = new ArrayList<>();
      // The time array starts at 32 entries and doubles whenever full; the check before each write
      // keeps the index in range.
      long[] cueTimesUs = new long[32];
      int cueTimesCount = 0;
      ByteLineReader reader = new ByteLineReader(data, length);

      while (true) {
         String indexLine = reader.readLine();
         if (indexLine == null) {
            break;
         }

         if (indexLine.length() == 0) {
            continue;
         }

         try {
            Integer.parseInt(indexLine);
         } catch (NumberFormatException e) {
            if (indexLine.length() != 0) {
               "Skipping invalid index: ".concat(indexLine);
            } else {
               new String("Skipping invalid index: ");
            }
            // A line that is not an integer is dropped and the next line is tried as an index, so
            // stray lines are skipped one at a time.
            continue;
         }

         String timingLine = reader.readLine();
         if (timingLine == null) {
            break;
         }

         Matcher timingMatcher = TIMECODE_PATTERN.matcher(timingLine);
         if (timingMatcher.matches()) {
            long startTimeUs = parseTimecode(timingMatcher, 1);
            if (cueTimesCount == cueTimesUs.length) {
               cueTimesUs = Arrays.copyOf(cueTimesUs, cueTimesCount * 2);
            }

            cueTimesUs[cueTimesCount] = startTimeUs;
            ++cueTimesCount;
            long endTimeUs = parseTimecode(timingMatcher, 6);
            if (cueTimesCount == cueTimesUs.length) {
               cueTimesUs = Arrays.copyOf(cueTimesUs, cueTimesCount * 2);
            }

            cueTimesUs[cueTimesCount] = endTimeUs;
            ++cueTimesCount;

            this.textBuilder.setLength(0);
            this.styleTags.clear();

            // Collects text until end of input or an empty line; TextUtils.isEmpty treats the null
            // returned at end of input as empty.
            for (String textLine = reader.readLine(); !TextUtils.isEmpty(textLine); textLine = reader.readLine()) {
               if (this.textBuilder.length() > 0) {
                  this.textBuilder.append("<br>");
               }

               StringBuilder builder = this.textBuilder;
               ArrayList<String> tags = this.styleTags;
               String trimmed = textLine.trim();
               StringBuilder strippedText = new StringBuilder(trimmed);
               Matcher tagMatcher = STYLE_TAG_PATTERN.matcher(trimmed);
               // Offset between positions in the original line and in the stripped text
               int removedLength = 0;

               // Each match start is a position in the original trimmed line, so subtracting the
               // length already removed gives its place in the stripped text: in {\an8}Hi {\i1}x
               // the second tag starts at 9, minus 6 is 3, leaving Hi x.
               while (tagMatcher.find()) {
                  String tag = tagMatcher.group();
                  tags.add(tag);
                  int start = tagMatcher.start() - removedLength;
                  int tagLength = tag.length();
                  strippedText.replace(start, start + tagLength, "");
                  removedLength += tagLength;
               }

               builder.append(strippedText.toString());
            }

            // Html.fromHtml turns the br separators into line breaks and applies any HTML markup
            // left in the text.
            Spanned text = Html.fromHtml(this.textBuilder.toString());
            String alignmentTag = null;

            // Only the first alignment tag across all lines of the block counts; other collected
            // tags are not used here.
            for (int tagIndex = 0; tagIndex < this.styleTags.size(); ++tagIndex) {
               String tag = this.styleTags.get(tagIndex);
               if (tag.matches("\\{\\\\an[1-9]\\}")) {
                  alignmentTag = tag;
                  break;
               }
            }

            Cue cue;
            if (alignmentTag == null) {
               cue = new Cue(text, null, null, null, DIMEN_UNSET, TYPE_UNSET, TYPE_UNSET, DIMEN_UNSET, TYPE_UNSET, TYPE_UNSET, DIMEN_UNSET, DIMEN_UNSET, DIMEN_UNSET, false, Color.BLACK, TYPE_UNSET, 0.0F, null);
            } else {
               // Map the {\anN} tag to a horizontal anchor (0 start, 1 middle, 2 end)
               int horizontalIndex;
               switch (alignmentTag) {
                  case "{\\an1}":
                     horizontalIndex = 0;
                     break;
                  case "{\\an2}":
                     horizontalIndex = 6;
                     break;
                  case "{\\an3}":
                     horizontalIndex = 3;
                     break;
                  case "{\\an4}":
                     horizontalIndex = 1;
                     break;
                  case "{\\an5}":
                     horizontalIndex = 7;
                     break;
                  case "{\\an6}":
                     horizontalIndex = 4;
                     break;
                  case "{\\an7}":
                     horizontalIndex = 2;
                     break;
                  case "{\\an8}":
                     horizontalIndex = 8;
                     break;
                  case "{\\an9}":
                     horizontalIndex = 5;
                     break;
                  default:
                     horizontalIndex = -1;
                     break;
               }

               int positionAnchor;
               // Values 0 to 2 (an1, an4, an7) anchor the position at start, 3 to 5 (an3, an6,
               // an9) at end, and an2, an5, an8 fall to middle.
               if (horizontalIndex != 0 && horizontalIndex != 1 && horizontalIndex != 2) {
                  if (horizontalIndex != 3 && horizontalIndex != 4 && horizontalIndex != 5) {
                     positionAnchor = ANCHOR_TYPE_MIDDLE;
                  } else {
                     positionAnchor = ANCHOR_TYPE_END;
                  }
               } else {
                  positionAnchor = ANCHOR_TYPE_START;
               }

               // Map the {\anN} tag to a vertical anchor (0 top, 1 middle, 2 bottom)
               int verticalIndex;
               switch (alignmentTag) {
                  case "{\\an1}":
                     verticalIndex = 0;
                     break;
                  case "{\\an2}":
                     verticalIndex = 1;
                     break;
                  case "{\\an3}":
                     verticalIndex = 2;
                     break;
                  case "{\\an4}":
                     verticalIndex = 6;
                     break;
                  case "{\\an5}":
                     verticalIndex = 7;
                     break;
                  case "{\\an6}":
                     verticalIndex = 8;
                     break;
                  case "{\\an7}":
                     verticalIndex = 3;
                     break;
                  case "{\\an8}":
                     verticalIndex = 4;
                     break;
                  case "{\\an9}":
                     verticalIndex = 5;
                     break;
                  default:
                     verticalIndex = -1;
                     break;
               }

               int lineAnchor;
               // Here 0 to 2 (an1, an2, an3) anchor the line at end, 3 to 5 (an7, an8, an9) at
               // start, and an4, an5, an6 at middle; so an7 gives 0.08 for both position and line,
               // and an3 gives 0.92 for both.
               if (verticalIndex != 0 && verticalIndex != 1 && verticalIndex != 2) {
                  if (verticalIndex != 3 && verticalIndex != 4 && verticalIndex != 5) {
                     lineAnchor = ANCHOR_TYPE_MIDDLE;
                  } else {
                     lineAnchor = ANCHOR_TYPE_START;
                  }
               } else {
                  lineAnchor = ANCHOR_TYPE_END;
               }

               float position = getFractionalPosition(positionAnchor);
               float line = getFractionalPosition(lineAnchor);
               // With LINE_TYPE_FRACTION the line value is a fraction of the viewport height,
               // placed by the chosen line anchor.
               cue = new Cue(text, null, null, null, line, LINE_TYPE_FRACTION, lineAnchor, position, positionAnchor, TYPE_UNSET, DIMEN_UNSET, DIMEN_UNSET, DIMEN_UNSET, false, Color.BLACK, TYPE_UNSET, 0.0F, null);
            }

            cues.add(cue);
            // Following each cue with the empty cue keeps cues and times one to one, with the
            // empty cue taking the block's end time.
            cues.add(Cue.EMPTY);
            continue;
         }

         // A timing line that does not match is skipped, leaving the block's text lines to be
         // tried as index lines.
         if (timingLine.length() != 0) {
            "Skipping invalid timing: ".concat(timingLine);
         } else {
            new String("Skipping invalid timing: ");
         }
      }

      Cue[] cueArray = cues.toArray(new Cue[0]);
      // The time array is trimmed to the entries written, which equals the number of cues.
      return new SubripCueList(cueArray, Arrays.copyOf(cueTimesUs, cueTimesCount));
   }
}
