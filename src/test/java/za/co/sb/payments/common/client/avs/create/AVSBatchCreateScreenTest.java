/*
 * Tests the AVS batch create screen, against the "files" fixture. AVS is the default service type
 * and choosing AVSR clears it; on a new batch Save and Submit stay disabled, file import runs a
 * flow step, and Cancel closes the screen through the flow.
 */
package za.co.sb.payments.common.client.avs.create;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static za.co.sb.core.client.shell.FlowTestSupport.click;
import static za.co.sb.core.client.shell.FlowTestSupport.logLines;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

import za.co.sb.core.client.shell.FlowTestSupport;

class AVSBatchCreateScreenTest {

	/**
	 * The shell must be stopped after each test so its windows do not leak into later tests.
	 */
	@AfterEach
	void closeScreens() {
		FlowTestSupport.stop();
	}

	@Test
	void batchPartsOfferTheServiceTypeAndTheBatchActions() {
		FlowTestSupport.start("files");
		AVSBatchCreateScreen screen = FlowTestSupport.open("AVSBatchCreate");
		AVSButtonsPanel buttons = screen.getButtonsPanel();
		assertTrue(screen.getServiceTypePanel().getAvsRadBtn().isSelected());
		// The service types are exclusive, so choosing AVSR deselects AVS.
		click(screen.getServiceTypePanel().getAvsrRadBtn());
		assertFalse(screen.getServiceTypePanel().getAvsRadBtn().isSelected());
		// A fresh batch cannot be saved or submitted yet.
		assertFalse(buttons.getSaveBtn().isEnabled());
		assertFalse(buttons.getSubmitBtn().isEnabled());
		click(buttons.getFileImportBtn());
		// File import runs the ImportId flow step, which gives no result here.
		assertTrue(logLines().contains("flow: AVSBatchCreate ImportId -> (none)"));

		click(buttons.getCancelBtn());
		// Cancel runs CloseId, which closes the screen.
		assertTrue(logLines().contains("flow: AVSBatchCreate CloseId -> close"));
	}
}
