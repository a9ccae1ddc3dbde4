/*
 * Shows mandates read-only in a table laid out from a descriptor resource, and the table fills the
 * whole panel. setMandates accepts a list of any transfer object type, turns each item into table
 * data and replaces the table's rows with it. A null or empty list just removes all rows.
 */
package za.co.sb.payments.client.common.debtors.view;

import java.awt.GridBagLayout;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.collections.CollectionUtils;

import za.co.sb.core.client.components.containers.FluentGridBagHelper;
import za.co.sb.core.client.components.containers.SBPanel;
import za.co.sb.core.client.components.table.SBScrollableTable3;
import za.co.sb.core.client.components.table.SBTable3;
import za.co.sb.core.datamodel.Data;
import za.co.sb.core.to.TransferObject;
import za.co.sb.core.to.TransferObjectUtil;

public abstract class CommonMozambiqueMandatesViewPanel  extends SBPanel {

    /**
     * UID data member used for serialization.
     */
    private static final long serialVersionUID = -2215235973282994983L;

    private static final float WEIGHT_MAX = 1.0f;
    private static final int H_PADDING = 10;
    private static final int V_PADDING = 5;

    private static final String TABLE_DESCRIPTOR = "pay_debtorMozambiqueMandatesViewTable.xml";

    private SBTable3 table;

    public CommonMozambiqueMandatesViewPanel() {
        super();
        setLayout(new GridBagLayout());
        table = new SBTable3(Thread.currentThread().getContextClassLoader().getResourceAsStream(TABLE_DESCRIPTOR));
        FluentGridBagHelper fluentLayoutHelper = new FluentGridBagHelper(this);
        // The single table row takes all horizontal and vertical space, inset 5 vertically and 10
        // horizontally.
        fluentLayoutHelper.newRow().insets(V_PADDING, H_PADDING, V_PADDING, H_PADDING).fillBoth().weightX(WEIGHT_MAX)
                .weightY(WEIGHT_MAX)
                .add(new SBScrollableTable3(table));
    }

    /**
     * Each mandate is converted as given, with no mapping step, so the rows carry the passed
     * objects' own fields.
     */
    public <M extends TransferObject> void setMandates(List<M> mandates) {
        if (CollectionUtils.isEmpty(mandates)) {
            table.removeAllRows();
            return;
        }
        List<Data> data = new ArrayList<>();
        for (M mandate : mandates) {
            data.add(TransferObjectUtil.returnAsData(mandate));
        }
        table.setData(data);
    }
}
