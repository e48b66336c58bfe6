/*
 * Runs DataDriver end to end, then checks the merged day list in output/part-r-00000 and that a
 * file left in output beforehand is gone.
 */
package driver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Test;

public class DataDriverTest {

	@Test
	public void writesTheDayOrderList() throws Exception {
		// A file planted in output before the run must not survive it.
		File stale = new File("output/stale.txt");
		// mkdirs creates the output directory if absent, so createNewFile can succeed.
		stale.getParentFile().mkdirs();
		stale.createNewFile();
		DataDriver.main(new String[] {"1", "1", "268435456", "0.7", "0.25"});
		// The market order 103 sorts by its ApplSeqNum, before every TransactTime key
		assertEquals(Arrays.asList(
				"20261217093001000\tnull\t3000\t2\t1\t103\t2\t2",
				"20261217093000100\t10.50\t1000\t1\t2\t101\tnull\t2",
				"20261217093000200\t10.49\t3000\t1\t2\t102\tnull\t2",
				"20261217093005000\tnull\t1000\t1\tnull\t102\tnull\t1",
				"20261217130000000\t10.60\t500\t2\t2\t201\tnull\t2",
				"20261217130010000\tnull\t500\t2\tnull\t201\tnull\t1"),
				Files.readAllLines(new File("output/part-r-00000").toPath()));
		assertFalse(stale.exists());
	}

}
