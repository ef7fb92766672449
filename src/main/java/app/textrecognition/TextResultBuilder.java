/*
 * Turns a flat array of recognized line elements into a text result. Elements are grouped by block
 * and line index, and each block's lines are mapped through the image matrix. Each block gets a
 * quadrilateral computed in the frame rotated by its first line's angle, a text made by joining
 * its lines with newlines, and its most common language. Finally all block texts are joined the
 * same way.
 */
package app.textrecognition;

import android.graphics.Matrix;
import android.graphics.Point;
import android.util.SparseArray;

import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.internal.mlkit_vision_text_common.zzab;
import com.google.android.gms.internal.mlkit_vision_text_common.zzbk;
import com.google.android.gms.internal.mlkit_vision_text_common.zzbn;
import com.google.android.gms.internal.mlkit_vision_text_common.zzbx;
import com.google.android.gms.internal.mlkit_vision_text_common.zzf;
import com.google.android.gms.internal.mlkit_vision_text_common.zzl;
import com.google.android.gms.internal.mlkit_vision_text_common.zzv;

import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

final class TextResultBuilder {
    /**
     * Joiner on the newline string, used both for lines within a block and for blocks within the
     * whole result.
     */
    @VisibleForTesting static final zzv NEWLINE = zzv.zza("\n");

    private static final Comparator languageComparator = LanguageCountComparator.INSTANCE;


    /**
     * Counts lines per language and returns the key of the entry that languageComparator ranks
     * highest; for languages en, en, fr the counts are en=2 and fr=1. An empty list gives "und",
     * as does a winning key for which zzab.zzb is true.
     */
    private static String mostFrequentLanguage(List list) {
        HashMap map = new HashMap();
        for (vision.BarcodeResult.TextElement line : (List<vision.BarcodeResult.TextElement>) list) {
            String language = line.getLanguage();
            int intValue = map.containsKey(language) ? ((Integer) map.get(language)).intValue() : 0;
            map.put(language, Integer.valueOf(intValue + 1));
        }
        Set<Map.Entry> entrySet = map.entrySet();
        if (entrySet.isEmpty()) {
            return "und";
        }
        String key = (String) ((Map.Entry) Collections.max(entrySet, languageComparator)).getKey();
        return zzab.zzb(key) ? "und" : key;
    }

    /**
     * Elements may arrive in any order, since the SparseArrays below sort both indexes by key.
     */
    static vision.BarcodeResult buildResult(zzl[] recognized, Matrix matrix) {
        // Group the recognized elements by block index, then by line index
        SparseArray blockGroups = new SparseArray();
        for (zzl element : recognized) {
            SparseArray lineGroup = (SparseArray) blockGroups.get(element.zzj);
            if (lineGroup == null) {
                lineGroup = new SparseArray();
                blockGroups.append(element.zzj, lineGroup);
            }
            // SparseArray.append with a key already present replaces the earlier value, so two
            // elements sharing a block and line index leave only the later one.
            lineGroup.append(element.zzk, element);
        }
        zzbk blockListBuilder = new zzbk();
        // Blocks are visited in ascending block index, and lines in ascending line index, because
        // SparseArray keeps its keys sorted.
        for (int i = 0; i < blockGroups.size(); i++) {
            SparseArray lineGroup = (SparseArray) blockGroups.valueAt(i);
            zzbk lineListBuilder = new zzbk();
            int i2 = 0;
            while (i2 < lineGroup.size()) {
                lineListBuilder.zza((zzl) lineGroup.valueAt(i2));
                i2++;
            }
            zzbn lineElements = lineListBuilder.zzb();
            List lines = zzbx.zza(lineElements, new MatrixTransformer(matrix));
            // A line group is only created when an element is appended to it, so index 0 always
            // exists; the first line's box sets the origin and the angle, in degrees, for the
            // whole block.
            zzf firstBox = ((zzl) lineElements.get(0)).zzb;
            Iterator listIterator = lineElements.listIterator(0);
            int maxX = Integer.MIN_VALUE;
            int minX = Integer.MAX_VALUE;
            int minY = Integer.MAX_VALUE;
            int maxY = Integer.MIN_VALUE;
            // Bounds of all lines in the rotated frame of the first line's box
            while (listIterator.hasNext()) {
                zzf box = ((zzl) listIterator.next()).zzb;
                // Shifting by the negative origin and then rotating puts each box's top-left
                // corner in a frame where the first box sits at (0,0) and is axis-aligned.
                int offsetX = -firstBox.zza;
                int offsetY = -firstBox.zzb;
                double sin = Math.sin(Math.toRadians((double) firstBox.zze));
                double cos = Math.cos(Math.toRadians((double) firstBox.zze));
                Point[] corners = new Point[4];
                corners[0] = new Point(box.zza, box.zzb);
                corners[0].offset(offsetX, offsetY);
                Point point = corners[0];
                int x = point.x;
                int y = point.y;
                // Rotates by minus the angle, and the int casts truncate toward zero; at angle 90
                // an offset of (0,10) becomes (10,0).
                point.x = (int) ((((double) x) * cos) + (sin * ((double) y)));
                point.y = (int) ((((double) (-x)) * sin) + (cos * ((double) y)));
                // Only the first box's angle is used: the other three corners add this box's width
                // zzc and height zzd along the rotated axes.
                corners[1] = new Point(point.x + box.zzc, corners[0].y);
                corners[2] = new Point(corners[0].x + box.zzc, corners[0].y + box.zzd);
                corners[3] = new Point(corners[0].x, corners[0].y + box.zzd);
                for (int i7 = 0; i7 < 4; i7++) {
                    Point corner = corners[i7];
                    minX = Math.min(minX, corner.x);
                    maxX = Math.max(maxX, corner.x);
                    minY = Math.min(minY, corner.y);
                    maxY = Math.max(maxY, corner.y);
                }
            }
            // At angle 0, a first line at (100,50) sized 40x10 and a second at (100,65) sized
            // 30x10 give bounds x 0..40 and y 0..25, which map back to (100,50), (140,50),
            // (140,75) and (100,75).
            int originX = firstBox.zza;
            int originY = firstBox.zzb;
            double sin2 = Math.sin(Math.toRadians((double) firstBox.zze));
            double cos2 = Math.cos(Math.toRadians((double) firstBox.zze));
            int[] bottomRight = new int[2];
            bottomRight[0] = maxX;
            bottomRight[1] = maxY;
            int[] bottomLeft = new int[2];
            bottomLeft[0] = minX;
            bottomLeft[1] = maxY;
            // Corners go top-left, top-right, bottom-right, bottom-left; Arrays.asList wraps the
            // new array, so the in-place updates below change the very points stored in the block.
            List cornerPoints = Arrays.asList(new Point[]{new Point(minX, minY), new Point(bottomRight[0], minY), new Point(bottomRight[0], bottomRight[1]), new Point(bottomLeft[0], bottomLeft[1])});
            // Rotate the bounds back into image coordinates
            for (int i10 = 0; i10 < 4; i10++) {
                Point cornerPoint = (Point) cornerPoints.get(i10);
                int px = cornerPoint.x;
                int py = cornerPoint.y;
                // Inverse rotation followed by adding the origin back, undoing the shift and
                // rotation applied to the line boxes.
                cornerPoint.x = (int) ((((double) px) * cos2) - (sin2 * ((double) py)));
                cornerPoint.y = (int) ((((double) px) * sin2) + (cos2 * ((double) py)));
                cornerPoint.offset(originX, originY);
            }
            // The block carries its newline-joined line text, the most frequent language among its
            // lines, the matrix and the mapped line list.
            blockListBuilder.zza(new vision.BarcodeResult.TextBlock(NEWLINE.zzb(zzbx.zza(lines, line -> ((vision.BarcodeResult.TextElement) line).getText())), AppSession.boundingBox(cornerPoints), cornerPoints, mostFrequentLanguage(lines), matrix, lines));
        }
        zzbn blocks = blockListBuilder.zzb();
        // Block texts are joined with newlines as well, so lines are separated by one newline both
        // inside and across blocks; an empty input array yields no blocks.
        return new vision.BarcodeResult(NEWLINE.zzb(zzbx.zza(blocks, block -> ((vision.BarcodeResult.TextBlock) block).getText())), blocks);
    }

}
