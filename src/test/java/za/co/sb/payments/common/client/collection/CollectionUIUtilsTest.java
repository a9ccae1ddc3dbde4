/*
 * Checks that the recall-bank-error switch follows the user.properties of the current data
 * directory, using one directory set to true and one set to false. The second file also carries an
 * unrelated feature key, which must not change the result. restoreData in the finally block puts
 * the data location back even when an assertion fails.
 */
package za.co.sb.payments.common.client.collection;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static za.co.sb.core.client.shell.FlowTestSupport.restoreData;
import static za.co.sb.core.client.shell.FlowTestSupport.useData;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CollectionUIUtilsTest {

    @Test
    void recallBankErrorFollowsTheUsersToggle(@TempDir Path on, @TempDir Path off) throws Exception {
        Files.writeString(on.resolve("user.properties"), "feature.RECALL_BANK_ERROR=true\n");
        Files.writeString(off.resolve("user.properties"), "feature.RECALL_BANK_ERROR=false\nfeature.CVA_EFTS_FILE_TEMPLATE=true\n");
        try {
            useData(on.toFile());
            assertTrue(CollectionUIUtils.isRecallBankErrorEnabled());
            useData(off.toFile());
            assertFalse(CollectionUIUtils.isRecallBankErrorEnabled());
        } finally {
            restoreData();
        }
    }
}
