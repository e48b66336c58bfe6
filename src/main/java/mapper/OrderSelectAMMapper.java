package mapper;

import java.io.IOException;

import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Mapper;

public class OrderSelectAMMapper extends Mapper<LongWritable, Text, Text, Text> {

	@Override
	public void map(LongWritable key, Text value, Context context) throws IOException, InterruptedException {
		// Fields: ChannelNo, ApplSeqNum, MDStreamID, SecurityID, SecurityIDSource, Price, OrderQty, Side, TransactTime, OrdType
		String[] parts = value.toString().split("\t+");
		// A market order goes under its ApplSeqNum, to be joined with its fills
		if (parts[9].equals("1")) {
			context.write(new Text(parts[1]), new Text(parts[8] + "\t" + parts[7] + "\t" + parts[6] + "\t" + "1"));
		}
		// Any other order is a finished record under its TransactTime
		else {
			context.write(new Text(parts[8]), new Text(parts[5] + "\t" + parts[6] + "\t" + parts[7] + "\t" + parts[9] + "\t" + parts[1] + "\t" + "null" + "\t" + "2"));
		}
	}

}
