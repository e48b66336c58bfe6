package mapper;

import java.io.IOException;

import org.apache.hadoop.io.LongWritable;
import org.apache.hadoop.io.Text;
import org.apache.hadoop.mapreduce.Mapper;

public class TradeSelectAMMapper extends Mapper<LongWritable, Text, Text, Text> {

	@Override
	public void map(LongWritable key, Text value, Context context) throws IOException, InterruptedException {
		// Fields: ChannelNo, ApplSeqNum, MDStreamID, BidApplSeqNum, OfferApplSeqNum, SecurityID, SecurityIDSource, LastPx, LastQty, ExecType, TransactTime
		String[] parts = value.toString().split("\t+");
		// A fill's price goes to both orders; the reducer counts it for a market order
		if (parts[9].equals("F")) {
			Text price = new Text(parts[7] + "\t" + "2");
			context.write(new Text(parts[3]), price);
			context.write(new Text(parts[4]), price);
		}
		// A cancellation is a finished record under its TransactTime, on the side whose id is not 0
		else {
			String side = parts[3].equals("0") ? "2" : "1";
			String id = parts[3].equals("0") ? parts[4] : parts[3];
			context.write(new Text(parts[10]), new Text("null" + "\t" + parts[8] + "\t" + side + "\t" + "null" + "\t" + id + "\t" + "null" + "\t" + "1"));
		}
	}

}
