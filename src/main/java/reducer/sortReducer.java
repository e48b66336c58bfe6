/*
 * Groups mapped records by key and either passes them through unchanged or merges them into one
 * summary record. Keys exactly 17 characters long are written as they arrive. For any other key, a
 * record whose last tab-separated field is "2" adds its first field to a set of distinct prices.
 * Every other record supplies the order time and direction and adds its third field to a running
 * size. A single line is then written, keyed by that order time.
 */
package reducer;

import java.io.IOException;
import java.util.HashSet;
import java.util.Set;

import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Reducer;

public class sortReducer extends Reducer<Text, Text, Text, Text> {

	public sortReducer() {

	}

	@Override
	public void reduce(Text key, Iterable<Text> values, Context context) throws IOException, InterruptedException {
		// Duplicate prices are counted once.
		Set<String> prices = new HashSet<String>();
		String ordertime = null;
		int size = 0;
		String direction = null;
		Text outkey = new Text();
		Text outvalue = new Text();
		// 17-character keys are passed through unchanged
		if (key.toString().length() == 17) {
			for (Text value : values) {
				context.write(key, value);
			}
		}
		else {
			for (Text value : values) {
				// Splitting on runs of tabs collapses empty fields between consecutive tabs.
				String[] parts = value.toString().split("\t+");
				String tableId = parts[parts.length-1]; 
				if (tableId.equals("2")) {
					prices.add(parts[0]);
				} else {
					// With several non-"2" records, the last one iterated sets the time and
					// direction.
					ordertime = parts[0];
					direction = parts[1];
					// For example, third fields 100 and 200 give a size of 300; a non-integer
					// field throws NumberFormatException.
					size += Integer.parseInt(parts[2]);
				}
	            
			} 
			// A key that has only "2" records writes nothing.
			if(ordertime != null) {
				outkey.set(ordertime);
				outvalue.set("null" + "\t" + size + "\t" + direction + "\t" + "1" + "\t" + key + "\t" + prices.size() + "\t" + "2");
				context.write(outkey, outvalue);
			}
			
		}

	}

}
