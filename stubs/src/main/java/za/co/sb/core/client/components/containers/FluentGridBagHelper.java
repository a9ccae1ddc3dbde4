// Stand-in for the in-house UI framework: a fluent builder that fills a container with GridBagLayout.
package za.co.sb.core.client.components.containers;

import java.awt.Component;
import java.awt.Container;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;

import javax.swing.Box;
import javax.swing.JComponent;

import za.co.sb.core.client.components.field.FillBehavior;
import za.co.sb.core.client.components.field.StateAwareField;

/**
 * Keeps one current set of constraints. Every setting (weights, fill, anchor, insets, grid width
 * and height) stays until it is changed; add places a component at the current cell and moves one
 * grid width to the right, newRow moves to column 0 of the next row.
 */
public class FluentGridBagHelper {

    private static final int DEFAULT_INSET = 3;

    private final Container container;
    private final GridBagConstraints constraints = new GridBagConstraints();

    public FluentGridBagHelper(Container container) {
        this.container = container;
        if (!(container.getLayout() instanceof GridBagLayout)) {
            container.setLayout(new GridBagLayout());
        }
        constraints.gridx = 0;
        constraints.gridy = 0;
        constraints.insets = new Insets(DEFAULT_INSET, DEFAULT_INSET, DEFAULT_INSET, DEFAULT_INSET);
    }

    public FluentGridBagHelper add(Component component) {
        // GridBagLayout stores a copy, so later changes here do not reach components already added.
        container.add(component, constraints);
        constraints.gridx += Math.max(constraints.gridwidth, 1);
        return this;
    }

    /** Adds a StateAwareField around the component; a null or empty label key gives no label. */
    public FluentGridBagHelper addSimpleField(String name, JComponent component, boolean mandatory, FillBehavior fill,
            String labelKey) {
        return add(new StateAwareField(name, component, mandatory, fill, labelKey));
    }

    /** Adds a horizontal gap of the given width in pixels. */
    public FluentGridBagHelper addSpace(int width) {
        return add(Box.createHorizontalStrut(width));
    }

    public FluentGridBagHelper newRow() {
        constraints.gridx = 0;
        constraints.gridy++;
        return this;
    }

    public FluentGridBagHelper x(int x) {
        constraints.gridx = x;
        return this;
    }

    public FluentGridBagHelper y(int y) {
        constraints.gridy = y;
        return this;
    }

    public FluentGridBagHelper gridWidth(int width) {
        constraints.gridwidth = width;
        return this;
    }

    public FluentGridBagHelper gridHeight(int height) {
        constraints.gridheight = height;
        return this;
    }

    public FluentGridBagHelper weightX(float weight) {
        constraints.weightx = weight;
        return this;
    }

    public FluentGridBagHelper weightY(float weight) {
        constraints.weighty = weight;
        return this;
    }

    public FluentGridBagHelper fillNone() {
        return fill(GridBagConstraints.NONE);
    }

    public FluentGridBagHelper fillHoriz() {
        return fill(GridBagConstraints.HORIZONTAL);
    }

    public FluentGridBagHelper fillVert() {
        return fill(GridBagConstraints.VERTICAL);
    }

    public FluentGridBagHelper fillBoth() {
        return fill(GridBagConstraints.BOTH);
    }

    public FluentGridBagHelper anchorE() {
        return anchor(GridBagConstraints.EAST);
    }

    public FluentGridBagHelper anchorNE() {
        return anchor(GridBagConstraints.NORTHEAST);
    }

    public FluentGridBagHelper anchorNW() {
        return anchor(GridBagConstraints.NORTHWEST);
    }

    public FluentGridBagHelper anchorSW() {
        return anchor(GridBagConstraints.SOUTHWEST);
    }

    public FluentGridBagHelper anchorW() {
        return anchor(GridBagConstraints.WEST);
    }

    public FluentGridBagHelper insets(int top, int left, int bottom, int right) {
        constraints.insets = new Insets(top, left, bottom, right);
        return this;
    }

    public FluentGridBagHelper insetTop(int top) {
        constraints.insets.top = top;
        return this;
    }

    public FluentGridBagHelper insetLeft(int left) {
        constraints.insets.left = left;
        return this;
    }

    public FluentGridBagHelper insetBottom(int bottom) {
        constraints.insets.bottom = bottom;
        return this;
    }

    private FluentGridBagHelper fill(int fill) {
        constraints.fill = fill;
        return this;
    }

    private FluentGridBagHelper anchor(int anchor) {
        constraints.anchor = anchor;
        return this;
    }
}
