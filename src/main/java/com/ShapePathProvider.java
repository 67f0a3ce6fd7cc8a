/*
 * Builds the outline of a Material ShapeAppearanceModel into an Android Path, corner by corner and
 * edge by edge. A first pass asks each corner treatment for its path, in the order top-right,
 * bottom-right, bottom-left, top-left. For each corner it builds one matrix that places the corner
 * path at its corner of the bounds, and another that places the following edge at the end of that
 * corner path. A second pass walks the corners in the same order, joins them with lines and
 * appends each corner and edge through those matrices, reports them to an optional callback, and
 * closes the path. All arrays are scratch state that is overwritten on every call.
 */
package com;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;

import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.CornerTreatment;
import com.google.android.material.shape.EdgeTreatment;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.shape.ShapeAppearancePathProvider;
import com.google.android.material.shape.ShapePath;

public class ShapePathProvider {

    /**
     * Index i stands for the corner top-right, bottom-right, bottom-left or top-left, and the same
     * index in edgeTransforms stands for the edge after it: right, bottom, left or top.
     */
    public final Matrix[] cornerTransforms;
    public final Matrix[] edgeTransforms;
    public final ShapePath[] cornerPaths;
    public final ShapePath edgeShapePath;
    /**
     * Reused scratch buffers. Two calls on one instance from different threads would overwrite
     * each other's values.
     */
    public final PointF tempPoint = new PointF();
    public final float tempPoints[] = new float[2];
    public final float nextCornerPoints[] = new float[2];

    public ShapePathProvider() {
        this.cornerPaths = new ShapePath[4];
        this.cornerTransforms = new Matrix[4];
        this.edgeTransforms = new Matrix[4];
        this.edgeShapePath = new ShapePath();
        for (int i = 0; i < 4; i++) {
            this.cornerPaths[i] = new ShapePath();
            this.cornerTransforms[i] = new Matrix();
            this.edgeTransforms[i] = new Matrix();
        }
    }

    public void appendCornerAndEdgePaths(ShapeAppearanceModel shapeAppearance, float interpolation, RectF bounds,
                                            PathCallback pathListener, Path path) {

        // Rewinds the caller's path, so any previous contents are discarded before the outline is
        // written.
        path.rewind();
        CornerSize cornerSize;
        CornerTreatment corner;
        ShapePath pathCoords;
        int i = 0;
        // First pass: computes every corner path and both matrices before anything is drawn,
        // because the second pass needs the start point of the next corner.
        while (i < 4) {
            switch (i) {
                case 1:
                    cornerSize = shapeAppearance.getBottomRightCornerSize();
                    break;
                case 2:
                    cornerSize = shapeAppearance.getBottomLeftCornerSize();
                    break;
                case 3:
                    cornerSize = shapeAppearance.getTopLeftCornerSize();
                    break;
                default:
                    cornerSize = shapeAppearance.getTopRightCornerSize();
                    break;
            }

            switch (i) {
                case 1:
                    corner = shapeAppearance.getBottomRightCorner();
                    break;
                case 2:
                    corner = shapeAppearance.getBottomLeftCorner();
                    break;
                case 3:
                    corner = shapeAppearance.getTopLeftCorner();
                    break;
                default:
                    corner = shapeAppearance.getTopRightCorner();
                    break;
            }

            pathCoords = cornerPaths[i];
            // Each corner path is built in its own local frame as a 90 degree corner, sized from
            // the bounds and scaled by interpolation.
            corner.getCornerPath(pathCoords, 90.0f, interpolation,
                    cornerSize.getCornerSize(bounds));

            // Rotates each corner a further quarter turn than the one before it: 90, 180, 270 and
            // 360 degrees, the last being the same as no rotation.
            float edgeTransformAngle = (i + 1) * 90;
            cornerTransforms[i].reset();
            PointF point;
            switch (i) {
                case 1:
                    point = tempPoint;
                    point.x = bounds.right;
                    point.y = bounds.bottom;
                    break;
                case 2:
                    point = tempPoint;
                    point.x = bounds.left;
                    point.y = bounds.bottom;
                    break;
                case 3:
                    point = tempPoint;
                    point.x = bounds.left;
                    point.y = bounds.top;
                    break;
                default:
                    point = tempPoint;
                    point.x = bounds.right;
                    point.y = bounds.top;
                    break;
            }

            // setTranslate followed by preRotate rotates local points first and then moves them to
            // the corner point, so the corner path's local origin lands on the bounds corner.
            cornerTransforms[i].setTranslate(point.x, point.y);
            cornerTransforms[i].preRotate(edgeTransformAngle);
            tempPoints[0] = cornerPaths[i].endX;
            tempPoints[1] = cornerPaths[i].endY;
            // Maps the corner path's end into bounds coordinates, which is where the following
            // edge begins.
            cornerTransforms[i].mapPoints(tempPoints);

            edgeTransforms[i].reset();
            // The edge frame starts at that mapped end and shares the corner's rotation, so the
            // edge path's local x axis runs along the side toward the next corner.
            edgeTransforms[i].setTranslate(tempPoints[0], tempPoints[1]);
            edgeTransforms[i].preRotate(edgeTransformAngle);

            ++i;
        }

        EdgeTreatment edgeTreatment;
        i = 0;
        // Second pass: emits corner i, then the edge from corner i to corner (i + 1) mod 4. The
        // last edge leads back to corner 0.
        while (i < 4) {
            tempPoints[0] = cornerPaths[i].startX;
            tempPoints[1] = cornerPaths[i].startY;
            cornerTransforms[i].mapPoints(tempPoints);
            // Only the first corner starts with moveTo. Every later corner is joined to the end of
            // the previous edge by a straight line.
            if (i == 0) {
                path.moveTo(tempPoints[0], tempPoints[1]);
            } else {
                path.lineTo(tempPoints[0], tempPoints[1]);
            }
            // The corner path is appended through its matrix, and the listener gets the same path
            // and matrix with the corner index.
            cornerPaths[i].applyToPath(cornerTransforms[i], path);
            if (pathListener != null) {
                pathListener.onCornerPathCreated(cornerPaths[i], cornerTransforms[i], i);
            }
            // The modulo wraps the top edge back to corner 0, so index 3 pairs with index 0.
            int nextEdgeIndex = (i + 1) % 4;
            tempPoints[0] = cornerPaths[i].endX;
            tempPoints[1] = cornerPaths[i].endY;
            cornerTransforms[i].mapPoints(tempPoints);
            nextCornerPoints[0] = cornerPaths[nextEdgeIndex].startX;
            nextCornerPoints[1] = cornerPaths[nextEdgeIndex].startY;
            cornerTransforms[nextEdgeIndex].mapPoints(nextCornerPoints);

            // The edge length is the straight distance between this corner's end and the next
            // corner's start, reduced by 0.001 and clamped at zero. For example, an end at (100,
            // 10) and a start at (100, 40) give 30 - 0.001 = 29.999.
            float edgeRadius =
                    Math.max(
                            (float) Math.hypot(tempPoints[0] - nextCornerPoints[0], tempPoints[1] - nextCornerPoints[1]) - 0.001f,
                            0.0f);
            tempPoints[0] = cornerPaths[i].endX;
            tempPoints[1] = cornerPaths[i].endY;
            cornerTransforms[i].mapPoints(tempPoints);
            float edgeIntersectionCheck;
            float interpolatedVertical;
            // Bottom and top edges (indexes 1 and 3) compare x with the center x, while right and
            // left edges compare y with the center y.
            if (i == 1 || i == 3) {
                edgeIntersectionCheck = bounds.centerX();
                interpolatedVertical = tempPoints[0];
            } else {
                edgeIntersectionCheck = bounds.centerY();
                interpolatedVertical = tempPoints[1];
            }
            // The distance from the corner end to the middle of the bounds along the edge. For
            // bounds 0..50 in y and a right-edge start at y = 10, this is |25 - 10| = 15.
            float edgeCenterDistance = Math.abs(edgeIntersectionCheck - interpolatedVertical);
            // Restarts the reused edge path at its local origin before the treatment fills it in.
            edgeShapePath.reset(0.0f, 0.0f, 270.0f, 0.0f);
            switch (i) {
                case 1:
                    edgeTreatment = shapeAppearance.getBottomEdge();
                    break;
                case 2:
                    edgeTreatment = shapeAppearance.getLeftEdge();
                    break;
                case 3:
                    edgeTreatment = shapeAppearance.getTopEdge();
                    break;
                default:
                    edgeTreatment = shapeAppearance.getRightEdge();
                    break;
            }

            // The treatment draws the edge in its local frame from the length, the center distance
            // and interpolation, and edgeTransforms[i] then places it on the side.
            edgeTreatment.getEdgePath(edgeRadius, edgeCenterDistance, interpolation, edgeShapePath);
            edgeShapePath.applyToPath(edgeTransforms[i], path);
            if (pathListener != null) {
                pathListener.onEdgePathCreated(edgeShapePath, edgeTransforms[i], i);
            }

            ++i;
        }
        // Closing adds the final segment from the end of the top edge back to the start of corner
        // 0.
        path.close();
    }

    public interface PathCallback extends ShapeAppearancePathProvider.PathListener {
    }

}
