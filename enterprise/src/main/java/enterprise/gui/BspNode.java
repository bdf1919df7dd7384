package enterprise.gui;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Each node in a binary space partitioning tree.
 */
public class BspNode {

    public static final int FRONT = 0;
    public static final int BACK = 1;

    public Vector segments;

    public BspNode front;
    public BspNode back;

    private Line partitionLine = null;

    public BspNode() {
        segments = new Vector();
        front = null;
        back = null;
    }


    /**
     * Add a single segment to this node.
     * Called by the building process.
     */

    public void addSegment(Segment segment) {
        if (partitionLine == null) {
            partitionLine = new Line(segment);
            segments.addElement(segment);
        } else {
            Segment frontSeg;
            Segment backSeg;

            // classification: 0 = in front, 1 = behind, 2 = spanning, 3 = collinear
            int segClassification = partitionLine.classifySegment(segment);

            if (segClassification == 3) {
                segments.addElement(segment);
                return;
            }

            if (segClassification == 2) {
                frontSeg = new Segment();
                backSeg = new Segment();

                partitionLine.splitSegment(segment, frontSeg, backSeg);
            } else {
                frontSeg = segment;
                backSeg = segment;
            }


            if (segClassification == 0
                || (segClassification == 2)) {
                if (front == null)
                    front = new BspNode();

                front.addSegment(frontSeg);
            }


            if (segClassification == 1
                || (segClassification == 2)) {
                if (back == null)
                    back = new BspNode();

                back.addSegment(backSeg);
            }
        }
    }


    /**
     * Returns any stored segments not cancelled out by this BSP tree.
     * <p/>
     * tree        - the BSP to cancel out all of this stored segments.
     * findOutside - FRONT keeps front segments, any other value back segments
     * <p/>
     * Return  -  vector of segments not cancelled out
     */

    public Vector csgSplitBSP(BspNode tree, int findOutside) {
        /*
         * First split children of this node
         */

        Vector subTreeFront = null;

        if (tree.front != null) {

            subTreeFront = csgSplitBSP(tree.front, findOutside);
        }

        Vector subTreeBack = null;

        if (tree.back != null) {
            subTreeBack = csgSplitBSP(tree.back, findOutside);
        }


        /*
         * Now split my segments with the current tree
         */

        Vector myVector = csgSplitList(tree.segments, findOutside);


        /*
         * Merge the vectors
         */

        Vector result = new Vector();
        mergeLists(result, myVector);
        mergeLists(result, subTreeFront);
        mergeLists(result, subTreeBack);

        return result;
    }


    /**
     * Splits a list of segments.
     * <p/>
     * segList     - Vector of segments to split.
     * findOutside - FRONT keeps front segments, any other value back segments
     * <p/>
     * Return   - a Vector of segments not cancelled out
     *
     * @see #csgSplitSegment
     */

    private Vector csgSplitList(Vector segList, int findOutside) {
        Vector result = new Vector();

        Enumeration iter = segList.elements();

        while (iter.hasMoreElements()) {
            mergeLists(result, csgSplitSegment((Segment) iter.nextElement(), findOutside));
        }

        return result;
    }


    /**
     * Splits a Segment by this BSP node.
     * <p/>
     * segment     - segment to split
     * findOutside - FRONT keeps front segments, any other value back segments
     * <p/>
     * Return    - A Vector of segments not cancelled out
     */

    private Vector csgSplitSegment(Segment segment, int findOutside) {
        if (partitionLine == null) {
            return null;
        }


        int segClassification = partitionLine.classifySegment(segment);

        if (segClassification == 3) {
            return null;
        }

        Segment frontSeg, backSeg;

        if (segClassification == 2) {
            frontSeg = new Segment();
            backSeg = new Segment();

            partitionLine.splitSegment(segment, frontSeg, backSeg);
        } else {
            frontSeg = segment;
            backSeg = segment;
        }


        Vector frontList = null;

        if ((segClassification == 0)
            || (segClassification == 2)) {
            if (front != null) {
                frontList = front.csgSplitSegment(frontSeg, findOutside);
            } else {
                if (findOutside == FRONT) {
                    frontList = new Vector();
                    frontList.addElement(frontSeg);
                }
            }
        }


        Vector backList = null;

        if ((segClassification == 1)
            || (segClassification == 2)) {
            if (back != null) {
                backList = back.csgSplitSegment(backSeg, findOutside);
            } else {
                if (findOutside != FRONT) {
                    backList = new Vector();
                    backList.addElement(backSeg);
                }
            }
        }

        Vector result = new Vector();
        mergeLists(result, frontList);
        mergeLists(result, backList);

        return result;
    }

    /**
     * Append all the elements of src into dest.
     */

    private static void mergeLists(Vector dest, Vector src) {
        if (src != null) {
            Enumeration iter = src.elements();

            while (iter.hasMoreElements())
                dest.addElement(iter.nextElement());
        }
    }

}
