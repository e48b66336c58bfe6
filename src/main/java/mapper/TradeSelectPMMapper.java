package mapper;

// The afternoon trade file has the morning's layout
public class TradeSelectPMMapper extends TradeSelectAMMapper {

}
