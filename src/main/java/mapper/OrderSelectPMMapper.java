package mapper;

// The afternoon order file has the morning's layout
public class OrderSelectPMMapper extends OrderSelectAMMapper {

}
