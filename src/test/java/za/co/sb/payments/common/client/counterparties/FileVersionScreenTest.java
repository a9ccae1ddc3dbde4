/*
 * Tests the file version screen and the argument checks on its query. The first test opens the
 * screen through the flow support, checks the logged server request and the combo order, then
 * changes the selection on the event thread and reads it back. The second test needs no screen.
 */
package za.co.sb.payments.common.client.counterparties;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import za.co.sb.core.client.components.combobox.SBJComboBox;
import za.co.sb.core.client.shell.FlowTestSupport;

class FileVersionScreenTest {

	@AfterEach
	void closeScreens() {
		// Stops the flow support after each test so that no screen stays open.
		FlowTestSupport.stop();
	}

	@Test
	void versionsAreLoadedWithTheCurrentOneFirst() {
		FlowTestSupport.start("files");
		FileVersionScreen screen = FlowTestSupport.open("FileVersion");
		assertTrue(FlowTestSupport.logLines().contains("server: getTO FileFormatVersions name=Counterparties product=Payments"));
		SBJComboBox versions = screen.getFileVersionPanel().getFileVersionComboBox();
		assertEquals(List.of("3.1 (current)", "3.0", "2.4"),
				List.of(versions.getItemAt(0).toString(), versions.getItemAt(1).toString(), versions.getItemAt(2).toString()));
		// "(current)" is only display text; the selected version is the bare number.
		assertEquals("3.1", screen.getSelectedVersion());
		// Selection changes are made on the event dispatch thread.
		FlowTestSupport.onEdt(() -> versions.setSelectedIndex(2));
		assertEquals("2.4", screen.getSelectedVersion());
	}

	@Test
	void queryNeedsFormatAndProduct() {
		// With both arguments empty, the product error is the one reported, so the product is
		// checked before the name.
		assertEquals("Product can not be null or empty",
				assertThrows(IllegalArgumentException.class, () -> new FileVersionPanel("", "").load()).getMessage());
		assertEquals("Name can not be null or empty",
				assertThrows(IllegalArgumentException.class, () -> FileFormatQueryBuilder.build(null, "Payments")).getMessage());
	}
}
